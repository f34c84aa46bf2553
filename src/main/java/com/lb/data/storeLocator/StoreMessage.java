/*
 * Wraps one message text, kept under its own id and linked to stores by lists of ids.
 */
package com.lb.data.storeLocator;

import java.io.Serializable;

public class StoreMessage implements Serializable {

	private String message;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}

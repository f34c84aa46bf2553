/*
 * Holds a store's opening hours as one free-form string, such as 10:00-22:00.
 */
package com.lb.data.storeLocator;

import java.io.Serializable;

public class OperationalInfo implements Serializable {

	private String hours;

	public String getHours() {
		return hours;
	}

	public void setHours(String hours) {
		this.hours = hours;
	}
}

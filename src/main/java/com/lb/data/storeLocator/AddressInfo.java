/*
 * Holds the text parts of a store's address as strings that may be null, serialized whole when a
 * Store is put into a cluster map. The tests also reuse it as a search keyword, filling only city
 * and mall name and leaving the rest null.
 */
package com.lb.data.storeLocator;

import java.io.Serializable;

public class AddressInfo implements Serializable {

	private String city;
	private String mallName;
	private String state;
	private String postalCode;
	private String country;

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getMallName() {
		return mallName;
	}

	public void setMallName(String mallName) {
		this.mallName = mallName;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}
}

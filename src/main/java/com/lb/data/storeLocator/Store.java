/*
 * Ties an int store id to its address and position; the member keeps each Store in its core map
 * under this same id.
 */
package com.lb.data.storeLocator;

import java.io.Serializable;

public class Store implements Serializable {

	private int storeId;
	/**
	 * Starts null, like geoLocationInfo, so an AddressInfo must be attached before its fields can
	 * be set.
	 */
	private AddressInfo addressInfo;
	private GeoLocationInfo geoLocationInfo;

	public int getStoreId() {
		return storeId;
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}

	public AddressInfo getAddressInfo() {
		return addressInfo;
	}

	public void setAddressInfo(AddressInfo addressInfo) {
		this.addressInfo = addressInfo;
	}

	public GeoLocationInfo getGeoLocationInfo() {
		return geoLocationInfo;
	}

	public void setGeoLocationInfo(GeoLocationInfo geoLocationInfo) {
		this.geoLocationInfo = geoLocationInfo;
	}
}

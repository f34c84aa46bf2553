/*
 * Holds a store's position as two doubles, both 0.0 until set, which the geo box searches in the
 * tests compare against bounds that include both ends.
 */
package com.lb.data.storeLocator;

import java.io.Serializable;

public class GeoLocationInfo implements Serializable {

	private double lattitudeRad;
	private double longitudeRad;

	public double getLattitudeRad() {
		return lattitudeRad;
	}

	public void setLattitudeRad(double lattitudeRad) {
		this.lattitudeRad = lattitudeRad;
	}

	public double getLongitudeRad() {
		return longitudeRad;
	}

	public void setLongitudeRad(double longitudeRad) {
		this.longitudeRad = longitudeRad;
	}
}

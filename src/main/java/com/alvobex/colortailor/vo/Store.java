/*
 * Holds a store location: name, address, phone, coordinates kept both as doubles and as text, and
 * a distance value set from outside. Identity rests on the text coordinates alone, so two Store
 * objects are equal, and hash alike, when their latitudeString and longitudeString match, whatever
 * their names or addresses.
 */
package com.alvobex.colortailor.vo;

public class Store {
	public String location_name; // 지점명
	public String location_addr; // 지점 주소
	public String location_tel;
	public String latitudeString; // 위도
	public String longitudeString; // 경도
	public double latitude; // 위도
	public double longitude; // 경도
	public double distance; // 거리

	public Store(){

	}

	/**
	 * Takes longitude before latitude. The text forms come from String.valueOf, so new Store("A",
	 * "B", 127.0, 37.5) gets longitudeString "127.0" and latitudeString "37.5"; a later "37.50"
	 * set through setLatitudeString would not match it.
	 */
	public Store(String location_name, String location_addr, double longitude, double latitude){
		this.location_name = location_name;
		this.location_addr = location_addr;
		this.longitude = longitude;
		this.latitude = latitude;
		this.longitudeString = String.valueOf(longitude);
		this.latitudeString = String.valueOf(latitude);
	}
	@Override
	public boolean equals(Object o) {
		// Both string fields must be non-null on this object, or the call throws
		// NullPointerException. A Store built with the no-arg constructor has them null until they
		// are set.
		if ((o instanceof Store) && this.latitudeString.equals(((Store) o).latitudeString) && this.longitudeString.equals(((Store) o).longitudeString))
			return true;
		else
			return false;
	}
	@Override
	public int hashCode() {
		// Sums the two string hashes, which stays consistent with equals. Swapped coordinates give
		// the same hash but are not equal.
		int hashSum = latitudeString.hashCode() + longitudeString.hashCode();
		return hashSum;

	}

	public String getLocation_name() {
		return location_name;
	}

	public void setLocation_name(String location_name) {
		this.location_name = location_name;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public String getLatitudeString() {
		return latitudeString;
	}

	public void setLatitudeString(String latitudeString) {
		this.latitudeString = latitudeString;
	}

	public String getLongitudeString() {
		return longitudeString;
	}

	public void setLongitudeString(String longitudeString) {
		this.longitudeString = longitudeString;
	}

	public String getLocation_addr() {
		return location_addr;
	}

	public void setLocation_addr(String location_addr) {
		this.location_addr = location_addr;
	}

	public double getLatitude() {
		return latitude;
	}

	/**
	 * Changing the double does not update latitudeString, so equality keeps following the old
	 * text.
	 */
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getLocation_tel() {
		return location_tel;
	}

	public void setLocation_tel(String location_tel) {
		this.location_tel = location_tel;
	}
}

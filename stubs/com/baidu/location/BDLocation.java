// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location): one location fix with
// its address parts and coordinates.
package com.baidu.location;

public class BDLocation {

    private final String country;
    private final String city;
    private final String street;
    private double latitude;
    private double longitude;

    public BDLocation(String country, String city, String street) {
        this.country = country;
        this.city = city;
        this.street = street;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}

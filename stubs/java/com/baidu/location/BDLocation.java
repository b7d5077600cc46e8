// Stand-in for the Baidu location SDK, which no registry serves: one location fix.
package com.baidu.location;

public class BDLocation {
    private final double latitude, longitude;
    private final float radius;
    private final String city, district, address;

    /**
     * Package-private here, whereas the Baidu SDK's BDLocation has a public no-argument
     * constructor and setters.
     */
    BDLocation(double latitude, double longitude, float radius, String city, String district, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.city = city;
        this.district = district;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddrStr() {
        return address;
    }
}

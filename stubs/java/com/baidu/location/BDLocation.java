// Stand-in for the Baidu location SDK's BDLocation (not served by any registry; the device service it wraps is
// absent here): written from the callers (MyLocationListenner). One fix: coordinates and, when known, the address.
package com.baidu.location;

public class BDLocation {

    double latitude;
    double longitude;
    String province;
    String city;
    String district;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}

/*
 * Keeps the latest location fix in static fields shared by the whole process; before any fix the
 * names are empty and the coordinates 0.
 */
package com.sh.zsh.code.baidumap_sdk.listenner;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

/**
 * 定位监听: 保存最近一次定位的省、市、区和经纬度
 */
public class MyLocationListenner extends BDAbstractLocationListener {

    public static String province = "";
    public static String city = "";
    public static String district = "";
    public static double longitude;
    public static double latitude;

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        longitude = location.getLongitude();
        latitude = location.getLatitude();
        // A fix without a province keeps the previous names while the coordinates still update; a
        // missing city or district becomes empty.
        if (location.getProvince() != null) {
            province = location.getProvince();
            city = location.getCity() == null ? "" : location.getCity();
            district = location.getDistrict() == null ? "" : location.getDistrict();
        }
    }
}

// Stand-in for the Baidu walking-navigation SDK class TrafficDataManager: takes the route's traffic data
// (position, jam distance and jam time per entry); the stand-in host has no map to draw it on, so it is
// dropped.
package com.baidu.platform.comapi.wnplatform.routedata;

import android.content.Context;

public class TrafficDataManager {

    private static final TrafficDataManager INSTANCE = new TrafficDataManager();

    public static TrafficDataManager getInstance() {
        return INSTANCE;
    }

    public void setData(Context context, int[] positions, int[] jamDists, int[] jamTimes) {
    }

    public void clear() {
    }
}

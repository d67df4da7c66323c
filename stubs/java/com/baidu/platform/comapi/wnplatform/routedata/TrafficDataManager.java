// Stand-in for the Baidu walking-navigation SDK class TrafficDataManager: keeps the route's traffic data
// (position, jam distance and jam time per entry) until navigation ends.
package com.baidu.platform.comapi.wnplatform.routedata;

import android.content.Context;

public class TrafficDataManager {

    private static final TrafficDataManager INSTANCE = new TrafficDataManager();

    private int[] positions;
    private int[] jamDists;
    private int[] jamTimes;

    public static TrafficDataManager getInstance() {
        return INSTANCE;
    }

    public void setData(Context context, int[] positions, int[] jamDists, int[] jamTimes) {
        this.positions = positions;
        this.jamDists = jamDists;
        this.jamTimes = jamTimes;
    }

    public void clear() {
        positions = null;
        jamDists = null;
        jamTimes = null;
    }
}

// Stand-in for the Baidu walking-navigation SDK class SegmentDataManager: keeps the route's segment data
// (position, distance and time per node) that the panel reads from the engine.
package com.baidu.platform.comapi.wnplatform.routedata;

import android.content.Context;

public class SegmentDataManager {

    private static final SegmentDataManager INSTANCE = new SegmentDataManager();

    private int[] positions;
    private int[] differDists;
    private int[] differTimes;

    public static SegmentDataManager getInstance() {
        return INSTANCE;
    }

    public void setData(Context context, int[] positions, int[] differDists, int[] differTimes) {
        this.positions = positions;
        this.differDists = differDists;
        this.differTimes = differTimes;
    }
}

// Stand-in for the Baidu walking-navigation SDK class SegmentDataManager: takes the route's segment data
// (position, distance and time per node) that the panel reads from the engine; the stand-in host has no
// map to draw it on, so it is dropped.
package com.baidu.platform.comapi.wnplatform.routedata;

import android.content.Context;

public class SegmentDataManager {

    private static final SegmentDataManager INSTANCE = new SegmentDataManager();

    public static SegmentDataManager getInstance() {
        return INSTANCE;
    }

    public void setData(Context context, int[] positions, int[] differDists, int[] differTimes) {
    }
}

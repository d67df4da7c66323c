// Stand-in for the Baidu walking-navigation SDK class SegmentBrowseManager: the segment browsing state.
// Positions are pixels across the screen width: a segment starts at the full width and its position is
// its remaining distance's share of its length. The stand-in host plans no route, so there is no final
// segment (-1).
package com.baidu.platform.comapi.walknavi.segmentbrowse;

import android.content.Context;
import android.util.DisplayMetrics;

public class SegmentBrowseManager {

    public static int screenWidth;

    private static final float THRESHOLD_RATIO = 0.2f;
    private static final int FINAL_UID = -1;

    private static int currentUid = -1;
    private static BrowseMode browseState = BrowseMode.REFRESH_GUIDANCE;
    private static SegmentRouteModel routeModel;
    private static int remainDistance = -1;

    public static float getThresholdRatio() {
        return THRESHOLD_RATIO;
    }

    public static int getCurrentUid() {
        return currentUid;
    }

    public static void setCurrentUid(int uid) {
        currentUid = uid;
    }

    public static int getFinalUid() {
        return FINAL_UID;
    }

    public static BrowseMode getBrowseState() {
        return browseState;
    }

    public static void setBrowseState(BrowseMode state) {
        browseState = state;
    }

    public static void setRouteModel(SegmentRouteModel model) {
        routeModel = model;
    }

    public static void setRemainDistance(int distance) {
        remainDistance = distance;
    }

    /** Remaining distance over the segment's length, or -1 while either is unknown. */
    public static double getProgressRatio() {
        if (routeModel == null || routeModel.paragraphLength <= 0 || remainDistance < 0) {
            return -1;
        }
        return (double) remainDistance / routeModel.paragraphLength;
    }

    /** Where a segment starts: the full width. */
    public static int getSegmentPosition() {
        return screenWidth;
    }

    /** Where the current segment stands, by its remaining distance (0 while unknown). */
    public static int getInitialPosition() {
        double ratio = getProgressRatio();
        return ratio == -1 ? 0 : (int) (ratio * screenWidth);
    }

    public static DisplayMetrics getScreenInfo(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static void reset() {
        currentUid = -1;
        browseState = BrowseMode.REFRESH_GUIDANCE;
        routeModel = null;
        remainDistance = -1;
    }
}

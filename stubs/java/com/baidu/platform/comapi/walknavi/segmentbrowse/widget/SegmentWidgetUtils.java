// Stand-in for the Baidu walking-navigation SDK class SegmentWidgetUtils: a segment's guide type and text
// read from a guidance Bundle (the screen facts it is given have no widget to size here).
package com.baidu.platform.comapi.walknavi.segmentbrowse.widget;

import android.os.Bundle;
import android.util.DisplayMetrics;

public final class SegmentWidgetUtils {

    public static void init(DisplayMetrics metrics) {
    }

    /** The Bundle names no manoeuvre besides enGuideType, which the caller maps itself: 0 (none). */
    public static int getGuideType(Bundle guideInfo, boolean next) {
        return 0;
    }

    public static String getGuideText(Bundle guideInfo) {
        return guideInfo.getString("usGuideText", "");
    }
}

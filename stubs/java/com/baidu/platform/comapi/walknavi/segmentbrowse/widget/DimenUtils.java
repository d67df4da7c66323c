// Stand-in for the Baidu walking-navigation SDK class DimenUtils: dp to pixels.
package com.baidu.platform.comapi.walknavi.segmentbrowse.widget;

import android.content.Context;

public final class DimenUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

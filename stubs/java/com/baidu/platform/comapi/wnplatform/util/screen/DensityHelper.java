// Stand-in for the Baidu walking-navigation SDK class DensityHelper: the screen's density.
package com.baidu.platform.comapi.wnplatform.util.screen;

import android.content.res.Resources;

public class DensityHelper {

    private static final DensityHelper INSTANCE = new DensityHelper();

    public static DensityHelper getInstance() {
        return INSTANCE;
    }

    public float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}

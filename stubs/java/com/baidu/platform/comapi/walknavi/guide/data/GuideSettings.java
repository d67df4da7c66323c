// Stand-in for the Baidu walking-navigation SDK class GuideSettings: the guidance display settings. The
// stand-in host has none to apply, so the current settings are plain defaults.
package com.baidu.platform.comapi.walknavi.guide.data;

import android.os.Bundle;

public class GuideSettings {

    private static final GuideSettings CURRENT = new GuideSettings();

    public static GuideSettings getCurrent() {
        return CURRENT;
    }

    /** The stand-in keeps no display settings, so the bundle keeps the distances the engine gave. */
    public static void fillDistance(Bundle guideInfo, int mode, int distToNext, int distToEnd) {
    }
}

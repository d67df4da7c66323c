// Stand-in for the Baidu walking-navigation SDK class GuideInfoView: the guidance bar over the map. Its
// views live in the SDK's own layout, which the stand-in host lacks, so it shows nothing and has no
// height of its own.
package com.baidu.platform.comapi.walknavi.guide.ui;

import android.os.Bundle;
import android.view.View;

import com.baidu.platform.comapi.walknavi.guide.data.GuideSettings;
import com.baidu.platform.comapi.wnplatform.panel.WalkNaviBasePanel;

public class GuideInfoView {

    public GuideInfoView(WalkNaviBasePanel panel, View rootView) {
    }

    public void updateGuideInfo(Bundle guideInfo) {
    }

    public void updateIcon(byte[] data) {
    }

    public void applySettings(GuideSettings settings) {
    }

    public void refresh() {
    }

    public int getBarHeight() {
        return 0;
    }

    public void release() {
    }
}

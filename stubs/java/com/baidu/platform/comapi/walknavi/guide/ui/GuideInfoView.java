// Stand-in for the Baidu walking-navigation SDK class GuideInfoView: the guidance bar over the map. Its
// views live in the SDK's own layout, which the stand-in host lacks, so it only keeps the latest guide
// info and icon and has no height of its own.
package com.baidu.platform.comapi.walknavi.guide.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.baidu.platform.comapi.walknavi.guide.data.GuideSettings;
import com.baidu.platform.comapi.wnplatform.panel.WalkNaviBasePanel;

public class GuideInfoView {

    private Bundle guideInfo;
    private Bitmap icon;
    private GuideSettings settings;

    public GuideInfoView(WalkNaviBasePanel panel, View rootView) {
    }

    public void updateGuideInfo(Bundle guideInfo) {
        this.guideInfo = new Bundle(guideInfo);
    }

    public void updateIcon(byte[] data) {
        icon = BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public void applySettings(GuideSettings settings) {
        this.settings = settings;
    }

    public void refresh() {
    }

    public int getBarHeight() {
        return 0;
    }

    public void release() {
        if (icon != null) {
            icon.recycle();
            icon = null;
        }
        guideInfo = null;
    }
}

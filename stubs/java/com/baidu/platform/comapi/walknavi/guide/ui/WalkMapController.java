// Stand-in for the Baidu walking-navigation SDK class WalkMapController: drives the walking map. The map
// renderer is a host that can't be had, so what it is told changes nothing; with no map there are no
// gestures, so it never changes the browse mode and never calls its mode listener.
package com.baidu.platform.comapi.walknavi.guide.ui;

import android.app.Activity;
import android.view.View;

import com.baidu.platform.comapi.walknavi.segmentbrowse.BrowseMode;
import com.baidu.platform.comapi.wnplatform.panel.WalkNaviBasePanel;

public class WalkMapController {

    public interface ModeListener {
        void onModeChanged(BrowseMode mode);
    }

    public WalkMapController(Activity activity, WalkNaviBasePanel panel, View rootView) {
    }

    public void setModeListener(ModeListener listener) {
    }

    public void setGuidanceShown(boolean shown) {
    }

    public void setCalorie(int calorie) {
    }

    public void setStatus(int status) {
    }

    public void showNotice(int type) {
    }

    public void refresh() {
    }

    public void onResume() {
    }

    public void release() {
    }
}

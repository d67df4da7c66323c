// Stand-in for the Baidu walking-navigation SDK class WalkMapController: drives the walking map. The map
// renderer is a host that can't be had, so this only keeps the state it is told; with no map there are
// no gestures, so nothing here changes the browse mode by itself.
package com.baidu.platform.comapi.walknavi.guide.ui;

import android.app.Activity;
import android.view.View;

import com.baidu.platform.comapi.walknavi.segmentbrowse.BrowseMode;
import com.baidu.platform.comapi.wnplatform.panel.WalkNaviBasePanel;

public class WalkMapController {

    public interface ModeListener {
        void onModeChanged(BrowseMode mode);
    }

    private ModeListener modeListener;
    private boolean guidanceShown = true;
    private int calorie;
    private int status;
    private int notice;

    public WalkMapController(Activity activity, WalkNaviBasePanel panel, View rootView) {
    }

    public void setModeListener(ModeListener listener) {
        modeListener = listener;
    }

    public void setGuidanceShown(boolean shown) {
        guidanceShown = shown;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void showNotice(int type) {
        notice = type;
    }

    public void refresh() {
    }

    public void onResume() {
    }

    public void release() {
        modeListener = null;
    }
}

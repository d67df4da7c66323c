// Stand-in for the Baidu walking-navigation SDK class WalkNaviBasePanel: what the engine asks of a
// navigation panel. It hears the guidance engine's updates and events and the GPS state.
package com.baidu.platform.comapi.wnplatform.panel;

import android.view.View;

import com.baidu.platform.comapi.walknavi.guide.ui.NavigationCallback;
import com.baidu.platform.comapi.wnplatform.guidance.GuideEventListener;
import com.baidu.platform.comapi.wnplatform.guidance.GuideStateListener;
import com.baidu.platform.comapi.wnplatform.location.LocationStateListener;

public abstract class WalkNaviBasePanel implements GuideStateListener, GuideEventListener, LocationStateListener {

    public abstract boolean ready();

    public abstract void release();

    public abstract boolean isInvalid();

    public abstract View getContentView();

    public abstract int getBottomHeight();

    public abstract int getTopBarHeight();

    public abstract int getDefaultMargin();

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onGuideRefresh();

    public abstract int refreshGuideInfo();

    public abstract void onUserInteraction();

    public abstract void setNavigationCallback(NavigationCallback callback);

    public abstract void scheduleEnterButtonTask(int delay);

    public abstract void cancelEnterButtonTask();

    public abstract void setMapStatus(int status);

    public abstract void showGuidance(boolean show);
}

// Stand-in for the Baidu walking-navigation SDK interface GuideEventListener: the guidance engine's
// one-off events.
package com.baidu.platform.comapi.wnplatform.guidance;

import android.os.Message;

public interface GuideEventListener {

    void onRouteFarAway(Message message);

    void onLocationLost(Message message);

    void onReRouteComplete(Message message);

    void onNaviComplete(Message message);

    void onEnterExitAction(int enterExitAction);

    void onHintUpdate(String hintString);

    void onGpsSignalChanged(Message message);
}

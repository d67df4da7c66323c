// Stand-in for the Baidu walking-navigation SDK interface GuideStateListener: the guidance engine's
// state updates, each handed over as a Bundle.
package com.baidu.platform.comapi.wnplatform.guidance;

import android.os.Bundle;

public interface GuideStateListener {

    void onGuideInfoUpdate(Bundle guideInfo);

    void onSimpleGuideInfoUpdate(Bundle guideInfo);

    void onRemainInfoUpdate(Bundle guideInfo);

    void onGuideIconUpdate(byte[] iconData);

    void onRouteProgressUpdate(Bundle guideInfo);

    void onCompassInfoUpdate(Bundle info);

    void onExtraInfoUpdate(Bundle guideInfo);
}

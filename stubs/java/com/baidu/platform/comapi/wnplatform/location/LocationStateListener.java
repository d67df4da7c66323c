// Stand-in for the Baidu walking-navigation SDK interface LocationStateListener: told when the GPS is
// switched on or off.
package com.baidu.platform.comapi.wnplatform.location;

public interface LocationStateListener {

    void onGpsStateChanged(int type);
}

// Stand-in for the Baidu walking-navigation SDK interface NavigationCallback: told when the navigation
// panel closes.
package com.baidu.platform.comapi.walknavi.guide.ui;

public interface NavigationCallback {

    void onNavigationClosed();
}

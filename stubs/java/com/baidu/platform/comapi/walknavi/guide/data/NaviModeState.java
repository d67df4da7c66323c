// Stand-in for the Baidu walking-navigation SDK class NaviModeState: the navigation mode in force.
package com.baidu.platform.comapi.walknavi.guide.data;

public class NaviModeState {

    public static int mode = 0;
}

// Stand-in for the Baidu walking-navigation SDK view TestLinearLayout: a plain LinearLayout.
package com.baidu.platform.comapi.walknavi.segmentbrowse.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class TestLinearLayout extends LinearLayout {

    public TestLinearLayout(Context context) {
        super(context);
    }
}

// Stand-in for the Baidu walking-navigation SDK view TestScaleView: a horizontal bar of the distance
// walked against the route's total.
package com.baidu.platform.comapi.walknavi.segmentbrowse.widget;

import android.content.Context;
import android.widget.ProgressBar;

public class TestScaleView extends ProgressBar {

    public TestScaleView(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
    }

    public void setProgress(int walked, int total) {
        setMax(total);
        setProgress(walked);
    }
}

// Stand-in for the Baidu walking-navigation SDK view ProgressBarView: a horizontal bar showing the
// segment position in pixels across the screen width.
package com.baidu.platform.comapi.walknavi.segmentbrowse.widget;

import android.content.Context;
import android.widget.ProgressBar;

import com.baidu.platform.comapi.walknavi.segmentbrowse.SegmentBrowseManager;
import com.baidu.platform.comapi.wnplatform.panel.WalkNaviBasePanel;

public class ProgressBarView extends ProgressBar {

    public ProgressBarView(Context context, WalkNaviBasePanel panel) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
    }

    public void updateProgress(int pixels) {
        setMax(SegmentBrowseManager.screenWidth);
        setProgress(pixels);
    }
}

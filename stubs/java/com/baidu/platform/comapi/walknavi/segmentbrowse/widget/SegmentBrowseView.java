// Stand-in for the Baidu walking-navigation SDK view SegmentBrowseView: the segment browsing area. Its
// content is drawn by the SDK's map renderer, which the stand-in host lacks, so it stays empty.
package com.baidu.platform.comapi.walknavi.segmentbrowse.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.baidu.platform.comapi.wnplatform.panel.WalkNaviBasePanel;

public class SegmentBrowseView extends LinearLayout {

    public SegmentBrowseView(Context context, WalkNaviBasePanel panel) {
        super(context);
    }
}

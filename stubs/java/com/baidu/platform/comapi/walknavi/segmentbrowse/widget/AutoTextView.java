// Stand-in for the Baidu walking-navigation SDK view AutoTextView: a centred notice of one or more lines.
// The icon is one of the SDK's own resources, which the stand-in does not load.
package com.baidu.platform.comapi.walknavi.segmentbrowse.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class AutoTextView extends TextView {

    public AutoTextView(Context context, String text, int iconRes) {
        this(context, Collections.singletonList(text), iconRes);
    }

    public AutoTextView(Context context, List<String> lines, int iconRes) {
        super(context);
        setGravity(Gravity.CENTER);
        setText(TextUtils.join("\n", lines));
    }
}

// Stand-in for the Baidu walking-navigation SDK class ToastUtils: shows a short toast.
package com.baidu.platform.comapi.walknavi.guide.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Makes an activity full screen by setting FLAG_FULLSCREEN on its window, which hides the status
 * bar.
 */
package com.jereibaselibrary.tools;

import android.app.Activity;
import android.view.WindowManager;

public class JRBarUtils {

    /**
     * 隐藏状态栏（全屏），在setContentView之前调用
     */
    public static void hideStatusBar(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}

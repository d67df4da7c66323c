/*
 * Shows or hides a view with a slide, using a TranslateAnimation whose offsets are fractions of
 * the view's own size and an anticipate-overshoot curve. Visibility is switched right after the
 * animation starts, and a call that asks for the state the view already has does nothing.
 */
package com.melrevan.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.TranslateAnimation;

public class JRViewUtils {
    public static void viewMoveVisible(View view, boolean visible, boolean fromStart, long time, float offset) {
        // The view counts as hidden in any state other than VISIBLE, so both INVISIBLE and GONE
        // views are left alone when visible is false.
        if (visible && view.getVisibility() == View.VISIBLE) {
            return;
        }
        if (!visible && view.getVisibility() != View.VISIBLE) {
            return;
        }

        float xOff = 0;
        float yOff = 0;
        // Only one axis moves: fromStart slides horizontally, otherwise vertically; an offset of
        // 1.0 means one full width or height.
        if (fromStart) {
            xOff = offset;
        } else {
            yOff = offset;
        }

        if (visible) {
            // Enters from the offset back to the laid-out position, e.g. fromStart with offset 1.0
            // starts one width to the right.
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, xOff, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, yOff, Animation.RELATIVE_TO_SELF, 0);
            animation.setDuration(time);
            animation.setInterpolator(new AnticipateOvershootInterpolator());
            view.startAnimation(animation);
            view.setVisibility(View.VISIBLE);
        } else {
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, xOff, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, yOff);
            animation.setInterpolator(new AnticipateOvershootInterpolator());
            animation.setDuration(time);
            view.startAnimation(animation);
            view.setVisibility(View.GONE);
        }
    }
}

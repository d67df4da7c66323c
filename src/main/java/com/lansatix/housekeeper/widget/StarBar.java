/*
 * Row of five star glyphs in which tapping the n-th star sets the mark to n, repaints the stars
 * and tells the listener. Stars up to the mark are amber and the rest are grey.
 */
package com.lansatix.housekeeper.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 评价星级：一排五颗星，点击第几颗就是几分
 */
public class StarBar extends LinearLayout {

    private static final int STAR_COUNT = 5;
    /**
     * Starts at 0, so every star is grey until the first tap.
     */
    private float starMark = 0;
    private OnStarChangeListener onStarChangeListener;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Each click handler captures its own mark from 1 to 5.
            final int mark = i + 1;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(28);
            star.setPadding(padding, 0, padding, 0);
            star.setOnClickListener(v -> setStarMark(mark));
            addView(star);
        }
        showStars();
    }

    private void setStarMark(float mark) {
        starMark = mark;
        showStars();
        // setOnStarChangeListener must be called before the user taps, because the listener is
        // called without a null check.
        onStarChangeListener.onStarChange(mark);
    }

    /**
     * Star i is coloured when i < starMark; for example, a mark of 3 colours stars 0, 1 and 2.
     */
    private void showStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < starMark ? Color.parseColor("#FFB300") : Color.parseColor("#D6D6D6"));
        }
    }

    public float getStarMark() {
        return starMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}

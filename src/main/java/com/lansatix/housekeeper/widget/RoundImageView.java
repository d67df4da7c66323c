/*
 * Circle-clipped image view that adds nothing to CircleImageView beyond the two-argument
 * constructor that layouts inflate.
 */
package com.lansatix.housekeeper.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.melrevan.widget.CircleImageView;

/**
 * 圆形头像
 */
public class RoundImageView extends CircleImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

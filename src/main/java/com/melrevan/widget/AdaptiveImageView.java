/*
 * An ImageView that keeps the measured width from its spec and derives the height from the
 * drawable's aspect ratio; without a drawable it measures as a plain ImageView.
 */
package com.melrevan.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class AdaptiveImageView extends ImageView {
    public AdaptiveImageView(Context context) {
        super(context);
    }
    public AdaptiveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // 高度根据使得图片的宽度充满屏幕计算而得
        int height = (int) Math.ceil(width * ((float) d.getIntrinsicHeight() / d.getIntrinsicWidth()));
        setMeasuredDimension(width, height);
    }
}

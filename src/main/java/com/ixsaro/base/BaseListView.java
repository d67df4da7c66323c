/*
 * Adds a divider setter, taking a color and a pixel height, to the list view inherited from
 * NoPageBaseListView.
 */
package com.ixsaro.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

public abstract class BaseListView<T> extends NoPageBaseListView<T> {

    public BaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置分割线颜色和高度（像素）
     */
    public void setDivider(int color, int height) {
        listView.getListView().setDivider(new ColorDrawable(color));
        // The height is raw pixels, so convert dp values with JRDensityUtil.dip2px before calling.
        listView.getListView().setDividerHeight(height);
    }
}

/*
 * Has Glide load a URL into an ImageView, tied to the lifecycle of the given context.
 */
package com.jereibaselibrary.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class JRSetImage {

    /**
     * 加载网络图片
     */
    public static void setNetWorkImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}

/*
 * Banner ImageLoader that chooses how to display based on the type of the path.
 */
package com.lansatix.housekeeper.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载：网络地址用Glide，资源id直接显示
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Any Integer is treated as a drawable resource id; every other path, such as a String
        // URL, goes to Glide.
        if (path instanceof Integer) {
            imageView.setImageResource((Integer) path);
        } else {
            Glide.with(context).load(path).into(imageView);
        }
    }
}

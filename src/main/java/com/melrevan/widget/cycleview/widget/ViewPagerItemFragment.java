/*
 * Carousel page fragment showing one drawable resource, whose id travels as text in the fragment
 * arguments.
 */
package com.melrevan.widget.cycleview.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * 轮播图的一页：一张drawable图片，居中裁剪
 */
public class ViewPagerItemFragment extends Fragment {

    public enum scaleType {
        centerCrop
    }

    private static final String KEY_URL = "url";

    /**
     * Passes the value through arguments rather than a field, so a fragment recreated by the
     * system still finds it.
     */
    static ViewPagerItemFragment newInstance(Images image) {
        ViewPagerItemFragment fragment = new ViewPagerItemFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, image.getUrl());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The stored text must be a decimal int naming a drawable; otherwise parseInt throws
        // NumberFormatException.
        imageView.setImageResource(Integer.parseInt(getArguments().getString(KEY_URL)));
        return imageView;
    }
}

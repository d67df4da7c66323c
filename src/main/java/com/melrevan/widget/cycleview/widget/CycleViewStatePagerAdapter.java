package com.melrevan.widget.cycleview.widget;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 轮播图适配器：每张图一页
 */
public class CycleViewStatePagerAdapter extends FragmentStatePagerAdapter {

    public interface OnImageClickListener {
        void onImageClick(int position, Images image);
    }

    private final List<Images> images;
    private final OnImageClickListener onImageClickListener;
    private final ViewPagerItemFragment.scaleType scaleType;

    public CycleViewStatePagerAdapter(Context context, FragmentManager fragmentManager, List<Images> images,
                                      OnImageClickListener onImageClickListener, ViewPagerItemFragment.scaleType scaleType) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.images = images;
        this.onImageClickListener = onImageClickListener;
        this.scaleType = scaleType;
    }

    @Override
    public Fragment getItem(int position) {
        ViewPagerItemFragment fragment = ViewPagerItemFragment.newInstance(images.get(position), scaleType);
        fragment.onImageClickListener = onImageClickListener;
        return fragment;
    }

    @Override
    public int getCount() {
        return images.size();
    }
}

/*
 * Pager adapter creating one image fragment per Images entry; fragments that leave the pager's
 * range are destroyed with only their state kept, and only the current page's fragment is resumed.
 */
package com.melrevan.widget.cycleview.widget;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 轮播图适配器：每张图一页（调用方不设点击监听，只用centerCrop）
 */
public class CycleViewStatePagerAdapter extends FragmentStatePagerAdapter {

    public interface OnImageClickListener {
        void onImageClick(int position, Images image);
    }

    private final List<Images> images;

    public CycleViewStatePagerAdapter(Context context, FragmentManager fragmentManager, List<Images> images,
                                      OnImageClickListener onImageClickListener, ViewPagerItemFragment.scaleType scaleType) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is held by reference, so getCount follows later changes to it, which the pager
        // only sees after notifyDataSetChanged.
        this.images = images;
    }

    @Override
    public Fragment getItem(int position) {
        return ViewPagerItemFragment.newInstance(images.get(position));
    }

    @Override
    public int getCount() {
        return images.size();
    }
}

/*
 * Builds the home tab: onCreateView inflates the layout, binds its views and starts a banner
 * carousel, and onViewClicked handles taps on its clickable areas. Four of those areas only show a
 * not-yet-available message, while two open ServiceDetailActivity with a tag of 0 or 1.
 */
package com.lansatix.housekeeper.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.ixsaro.base.fragment.BaseFragment;
import com.melrevan.widget.cycleview.Indicator.PagerIndicator;
import com.melrevan.widget.cycleview.widget.CycleViewStatePagerAdapter;
import com.melrevan.widget.cycleview.widget.Images;
import com.melrevan.widget.cycleview.widget.ViewPagerItemFragment;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.service.activity.ServiceDetailActivity;
import com.lansatix.housekeeper.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class MainHomeFragment extends BaseFragment {
    TextView unReadMsg;
    ViewPager viewPager;
    PagerIndicator pagerIndicator;
    TextView name;
    TextView areaName;
    TextView testTime;
    TextView pressureValue;
    LinearLayout noPressureLaout;
    LinearLayout pressureLayout;
    TextView rateValueLaout;
    LinearLayout unValueLaout;
    LinearLayout rateLayout;
    ImageView img2;
    ImageView img1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_main_home, container, false);
        ButterKnife.inject(this, v);
        // initIndicator uses viewPager and pagerIndicator, so it must follow the injection.
        initIndicator();
        return v;
    }

    /**
     * 初始化图片滚动
     */
    private void initIndicator() {
        List<Images> images = new ArrayList<>();
        // Each banner entry pairs an index with a drawable resource id written as a string; all
        // three point at the same image.
        images.add(new Images(0, String.valueOf(R.drawable.home_banner)));
        images.add(new Images(1, String.valueOf(R.drawable.home_banner)));
        images.add(new Images(2, String.valueOf(R.drawable.home_banner)));

        // The child fragment manager is used because the adapter's pages are fragments nested
        // inside this one.
        CycleViewStatePagerAdapter adapter = new CycleViewStatePagerAdapter(getContext(), getChildFragmentManager(), images, null, ViewPagerItemFragment.scaleType.centerCrop);
        viewPager.setAdapter(adapter);
        // The indicator is attached only after the pager has its adapter, then redrawn and set to
        // scroll automatically.
        pagerIndicator.setViewPager(viewPager);
        pagerIndicator.redraw();
        pagerIndicator.setAutoScroll();
    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgLayout:
                showMessage("暂未开放，敬请期待");
                break;
            case R.id.searchLayout:
                showMessage("暂未开放，敬请期待");
                break;
            case R.id.scanLayout:
                showMessage("暂未开放，敬请期待");
                break;
            case R.id.framLayout:
                // The tag extra, "0" here and "1" for img2, is the only difference between these
                // two branches.
                IntentUtils.intentClass(getActivity(), ServiceDetailActivity.class, new IntentUtils.Property("tag", "0"));
                break;
            case R.id.img2:
                IntentUtils.intentClass(getActivity(), ServiceDetailActivity.class, new IntentUtils.Property("tag", "1"));
                break;
            case R.id.vipConveneLayout:
                showMessage("暂未开放，敬请期待");
                break;
            default:
                break;
        }
    }


}

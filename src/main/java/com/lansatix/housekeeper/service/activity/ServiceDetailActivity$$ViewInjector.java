package com.lansatix.housekeeper.service.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.widget.ServiceTab;
import com.youth.banner.Banner;

public class ServiceDetailActivity$$ViewInjector<T extends ServiceDetailActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.serviceTab = (ServiceTab) finder.castView((View) finder.findOptionalView(source, R.id_2.serviceTab, null), R.id_2.serviceTab, "field 'serviceTab'");
        target.banner = (Banner) finder.castView((View) finder.findRequiredView(source, R.id_2.banner, "field 'banner'"), R.id_2.banner, "field 'banner'");
        target.servicePrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id_2.servicePrice, "field 'servicePrice'"), R.id_2.servicePrice, "field 'servicePrice'");
        target.recycleView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id_2.recycleView, "field 'recycleView'"), R.id_2.recycleView, "field 'recycleView'");
        target.serveTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id_2.serveTitle, "field 'serveTitle'"), R.id_2.serveTitle, "field 'serveTitle'");
        target.imgLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id_2.imgLayout, "field 'imgLayout'"), R.id_2.imgLayout, "field 'imgLayout'");
        target.dayMonthTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id_2.dayMonthTip, "field 'dayMonthTip'"), R.id_2.dayMonthTip, "field 'dayMonthTip'");
        View view;
        view = (View) finder.findRequiredView(source, R.id_2.callServe, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        view = (View) finder.findRequiredView(source, R.id_2.makeAppoint, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
    }

    @Override
    public void reset(T target) {
        target.serviceTab = null;
        target.banner = null;
        target.servicePrice = null;
        target.recycleView = null;
        target.serveTitle = null;
        target.imgLayout = null;
        target.dayMonthTip = null;
    }
}

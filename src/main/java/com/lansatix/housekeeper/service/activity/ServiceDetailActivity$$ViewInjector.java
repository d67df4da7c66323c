/*
 * Binds ServiceDetailActivity's fields to its layout and routes the call and appointment buttons
 * to the same onViewClicked, which tells them apart by view id. reset nulls every bound field.
 */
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
        // serviceTab is looked up as optional, so a layout without it leaves the field null
        // instead of failing. Every other view here is required, and a missing id throws.
        target.serviceTab = (ServiceTab) finder.castView((View) finder.findOptionalView(source, R.id.serviceTab, null), R.id.serviceTab, "field 'serviceTab'");
        target.banner = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
        target.servicePrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.servicePrice, "field 'servicePrice'"), R.id.servicePrice, "field 'servicePrice'");
        target.recycleView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
        target.serveTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.serveTitle, "field 'serveTitle'"), R.id.serveTitle, "field 'serveTitle'");
        target.imgLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.imgLayout, "field 'imgLayout'"), R.id.imgLayout, "field 'imgLayout'");
        target.dayMonthTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dayMonthTip, "field 'dayMonthTip'"), R.id.dayMonthTip, "field 'dayMonthTip'");
        View view;
        // The same local view variable is reused for each button. Each listener is debounced, so
        // rapid repeat taps are dropped before they reach the activity.
        view = (View) finder.findRequiredView(source, R.id.callServe, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        // This button shares the handler with callServe, and onViewClicked branches on
        // R.id.makeAppoint to tell them apart.
        view = (View) finder.findRequiredView(source, R.id.makeAppoint, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
    }

    /**
     * Only the fields are cleared here, so the activity must not use these views after reset.
     */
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

/*
 * Binds MainHomeFragment's views within its inflated layout. inject looks up fourteen views by id
 * into the fragment's fields and routes clicks from six views to onViewClicked(View), which
 * dispatches on the view id, and reset nulls those fields again. Each lookup fails with its quoted
 * description when the id is absent, and each cast fails when the view is not of the field's type,
 * so the layout and the field types must agree.
 */
package com.lansatix.housekeeper.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.cycleview.Indicator.PagerIndicator;
import com.lansatix.housekeeper.R;

public class MainHomeFragment$$ViewInjector<T extends MainHomeFragment>
        implements ButterKnife.Injector<T> {
    /**
     * source is the root view that MainHomeFragment passes to ButterKnife.inject(this, v), so
     * every lookup searches only that view tree.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.unReadMsg, "field 'unReadMsg'");
        target.unReadMsg = finder.castView(view, R.id.unReadMsg, "field 'unReadMsg'");
        // The view with id banner is stored in the viewPager field; the id and the field name
        // differ, so renaming either one must be matched here.
        view = finder.findRequiredView(source, R.id.banner, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.banner, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.pagerIndicator, "field 'pagerIndicator'");
        target.pagerIndicator = finder.castView(view, R.id.pagerIndicator, "field 'pagerIndicator'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.areaName, "field 'areaName'");
        target.areaName = finder.castView(view, R.id.areaName, "field 'areaName'");
        view = finder.findRequiredView(source, R.id.testTime, "field 'testTime'");
        target.testTime = finder.castView(view, R.id.testTime, "field 'testTime'");
        view = finder.findRequiredView(source, R.id.pressureValue, "field 'pressureValue'");
        target.pressureValue = finder.castView(view, R.id.pressureValue, "field 'pressureValue'");
        view = finder.findRequiredView(source, R.id.noPressureLaout, "field 'noPressureLaout'");
        target.noPressureLaout = finder.castView(view, R.id.noPressureLaout, "field 'noPressureLaout'");
        view = finder.findRequiredView(source, R.id.pressureLayout, "field 'pressureLayout'");
        target.pressureLayout = finder.castView(view, R.id.pressureLayout, "field 'pressureLayout'");
        view = finder.findRequiredView(source, R.id.rateValueLaout, "field 'rateValueLaout'");
        target.rateValueLaout = finder.castView(view, R.id.rateValueLaout, "field 'rateValueLaout'");
        view = finder.findRequiredView(source, R.id.unValueLaout, "field 'unValueLaout'");
        target.unValueLaout = finder.castView(view, R.id.unValueLaout, "field 'unValueLaout'");
        view = finder.findRequiredView(source, R.id.rateLayout, "field 'rateLayout'");
        target.rateLayout = finder.castView(view, R.id.rateLayout, "field 'rateLayout'");
        // img2 is both bound as a field and made clickable, which is why its description names the
        // field and the method; one lookup serves both.
        view = finder.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
        target.img2 = finder.castView(view, R.id.img2, "field 'img2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // img1 is bound as a field only and gets no click listener.
        view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
        target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
        // The remaining five clickable views have no fields. Each passes itself to
        // onViewClicked(View), and the debouncing listener drops clicks that come too soon after
        // an earlier one.
        view = finder.findRequiredView(source, R.id.msgLayout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.searchLayout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.scanLayout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // A click on framLayout opens the service detail screen, as a click on img2 does, but with
        // a different tag value.
        view = finder.findRequiredView(source, R.id.framLayout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.vipConveneLayout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the same fourteen fields that inject filled; the listeners stay attached to their
     * views.
     */
    @Override public void reset(T target) {
        target.unReadMsg = null;
        target.viewPager = null;
        target.pagerIndicator = null;
        target.name = null;
        target.areaName = null;
        target.testTime = null;
        target.pressureValue = null;
        target.noPressureLaout = null;
        target.pressureLayout = null;
        target.rateValueLaout = null;
        target.unValueLaout = null;
        target.rateLayout = null;
        target.img2 = null;
        target.img1 = null;
    }
}

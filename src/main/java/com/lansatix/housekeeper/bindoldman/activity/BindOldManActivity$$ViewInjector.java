/*
 * Binds the views of BindOldManActivity's layout to its package-private fields and wires its click
 * targets. inject looks up each id in source with findRequiredView, casts it to the field's type
 * and assigns it. Four views (allergyLayout, selectAreaLayout, submit and selectSexLayout) get a
 * DebouncingOnClickListener that forwards the clicked view to the target's single
 * onViewClicked(View), which tells them apart by id. inject must run after the layout is set,
 * because the ids are looked up in it, and reset later clears the same twelve fields.
 */
package com.lansatix.housekeeper.bindoldman.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.GradientTitleBar;
import com.lansatix.housekeeper.R;

/**
 * The type bound lets this injector fill BindOldManActivity or a subclass; the fields it writes
 * must not be private because they are assigned directly.
 */
public class BindOldManActivity$$ViewInjector<T extends com.lansatix.housekeeper.bindoldman.activity.BindOldManActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, naming the field, when the id is absent from source, and
        // castView throws when the view has another type, so dropping or retyping one of these ids
        // in the layout makes injection fail.
        target.titleBar = (GradientTitleBar) finder.castView(finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'"), R.id.titleBar, "field 'titleBar'");
        target.name = (EditText) finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        target.idCardNo = (EditText) finder.castView(finder.findRequiredView(source, R.id.idCardNo, "field 'idCardNo'"), R.id.idCardNo, "field 'idCardNo'");
        target.phone = (EditText) finder.castView(finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
        target.selectArea = (TextView) finder.castView(finder.findRequiredView(source, R.id.selectArea, "field 'selectArea'"), R.id.selectArea, "field 'selectArea'");
        target.detailAddr = (EditText) finder.castView(finder.findRequiredView(source, R.id.detailAddr, "field 'detailAddr'"), R.id.detailAddr, "field 'detailAddr'");
        target.healthRadioLay1 = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.healthRadioLay1, "field 'healthRadioLay1'"), R.id.healthRadioLay1, "field 'healthRadioLay1'");
        target.healthRadioLay2 = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.healthRadioLay2, "field 'healthRadioLay2'"), R.id.healthRadioLay2, "field 'healthRadioLay2'");
        View view;
        // allergyLayout is both a field and a click target, so the found view is kept in view to
        // attach the listener after the cast; onViewClicked has no branch for its id, so its
        // clicks change nothing.
        view = finder.findRequiredView(source, R.id.allergyLayout, "field 'allergyLayout' and method 'onViewClicked'");
        target.allergyLayout = (LinearLayout) finder.castView(view, R.id.allergyLayout, "field 'allergyLayout'");
        // DebouncingOnClickListener ignores further clicks until a runnable posted by the first
        // one has run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.remark = (EditText) finder.castView(finder.findRequiredView(source, R.id.remark, "field 'remark'"), R.id.remark, "field 'remark'");
        target.healthCheckBox1 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.healthCheckBox1, "field 'healthCheckBox1'"), R.id.healthCheckBox1, "field 'healthCheckBox1'");
        target.selectSex = (TextView) finder.castView(finder.findRequiredView(source, R.id.selectSex, "field 'selectSex'"), R.id.selectSex, "field 'selectSex'");
        // Views bound only for clicks get no field, so the description names only the method.
        view = finder.findRequiredView(source, R.id.selectAreaLayout, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.selectSexLayout, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Drops the references to the twelve views; the click listeners set in inject stay on the
     * views themselves.
     */
    @Override
    public void reset(T target) {
        target.titleBar = null;
        target.name = null;
        target.idCardNo = null;
        target.phone = null;
        target.selectArea = null;
        target.detailAddr = null;
        target.healthRadioLay1 = null;
        target.healthRadioLay2 = null;
        target.allergyLayout = null;
        target.remark = null;
        target.healthCheckBox1 = null;
        target.selectSex = null;
    }
}

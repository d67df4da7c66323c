package com.lansatix.housekeeper.bindoldman.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.TemplateTitleBar;
import com.lansatix.housekeeper.R;

public class BindOldManActivity$$ViewInjector<T extends com.lansatix.housekeeper.bindoldman.activity.BindOldManActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.titleBar = (TemplateTitleBar) finder.castView(finder.findRequiredView(source, R.id_2.titleBar, "field 'titleBar'"), R.id_2.titleBar, "field 'titleBar'");
        target.name = (EditText) finder.castView(finder.findRequiredView(source, R.id_2.name, "field 'name'"), R.id_2.name, "field 'name'");
        target.idCardNo = (EditText) finder.castView(finder.findRequiredView(source, R.id_2.idCardNo, "field 'idCardNo'"), R.id_2.idCardNo, "field 'idCardNo'");
        target.phone = (EditText) finder.castView(finder.findRequiredView(source, R.id_2.phone, "field 'phone'"), R.id_2.phone, "field 'phone'");
        target.selectArea = (TextView) finder.castView(finder.findRequiredView(source, R.id_2.selectArea, "field 'selectArea'"), R.id_2.selectArea, "field 'selectArea'");
        target.detailAddr = (EditText) finder.castView(finder.findRequiredView(source, R.id_2.detailAddr, "field 'detailAddr'"), R.id_2.detailAddr, "field 'detailAddr'");
        target.healthRadioLay1 = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id_2.healthRadioLay1, "field 'healthRadioLay1'"), R.id_2.healthRadioLay1, "field 'healthRadioLay1'");
        target.healthRadioLay2 = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id_2.healthRadioLay2, "field 'healthRadioLay2'"), R.id_2.healthRadioLay2, "field 'healthRadioLay2'");
        View view;
        view = finder.findRequiredView(source, R.id_2.allergyLayout, "field 'allergyLayout' and method 'onViewClicked'");
        target.allergyLayout = (LinearLayout) finder.castView(view, R.id_2.allergyLayout, "field 'allergyLayout'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.remark = (EditText) finder.castView(finder.findRequiredView(source, R.id_2.remark, "field 'remark'"), R.id_2.remark, "field 'remark'");
        target.healthCheckBox1 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id_2.healthCheckBox1, "field 'healthCheckBox1'"), R.id_2.healthCheckBox1, "field 'healthCheckBox1'");
        target.selectSex = (TextView) finder.castView(finder.findRequiredView(source, R.id_2.selectSex, "field 'selectSex'"), R.id_2.selectSex, "field 'selectSex'");
        view = finder.findRequiredView(source, R.id_2.selectAreaLayout, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id_2.submit, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id_2.selectSexLayout, "method 'onViewClicked'");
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

/*
 * Fills itself with one equal-width text button per service type. Checked buttons show in blue and
 * the others in grey, and the first button is checked when filling ends.
 */
package com.lansatix.housekeeper.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lansatix.housekeeper.service.model.ServiceType;

import java.util.List;

/**
 * 服务详情的服务类别标签：每个服务标题一个单选按钮
 */
public class ServiceTab extends RadioGroup {

    public ServiceTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void initArrays(List<ServiceType> serviceTypes) {
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        // A ColorStateList uses the first state set that matches, so the checked entry must come
        // before the empty set, which acts as the default.
        ColorStateList textColors = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{Color.parseColor("#2E9BF0"), Color.parseColor("#666666")});
        // Buttons are appended, so calling initArrays again adds a second set after the first.
        for (ServiceType serviceType : serviceTypes) {
            RadioButton button = new RadioButton(getContext());
            button.setId(View.generateViewId());
            button.setButtonDrawable(null);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, padding, 0, padding);
            button.setTextColor(textColors);
            button.setText(serviceType.getTitle());
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // serviceTypes must not be empty, because getChildAt(0) would be null. Any change listener
        // set before this call is notified of the initial check.
        check(getChildAt(0).getId());
    }
}

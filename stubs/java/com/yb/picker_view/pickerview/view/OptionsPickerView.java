// Stand-in for Android-PickerView's OptionsPickerView (library not served by any registry): written from the callers
// (BindOldManActivity). One NumberPicker wheel over the setPicker items; the submit button hands the chosen index
// to the OnOptionsSelectListener (the unused second and third levels as 0).
package com.yb.picker_view.pickerview.view;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.yb.picker_view.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView extends BasePickerView {

    private final OptionsPickerBuilder options;
    private final NumberPicker wheel;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context, builder.decorView, false);
        this.options = builder;
        LinearLayout row = buildContent(builder.cancelText, builder.submitText);
        tvTitle.setText(builder.titleText);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        tvTitle.setTextColor(builder.titleColor);
        btnCancel.setTextColor(builder.cancelColor);
        btnSubmit.setTextColor(builder.submitColor);
        bindButtons();
        wheel = newWheel(builder.contentTextSize, builder.textColorCenter, builder.dividerColor);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public void setPicker(List<?> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(options.selectOption);
        wheel.setWrapSelectorWheel(false);
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, v);
        }
    }
}

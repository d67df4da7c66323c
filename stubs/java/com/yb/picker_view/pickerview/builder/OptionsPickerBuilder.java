// Stand-in for Android-PickerView's OptionsPickerBuilder (library not served by any registry): written from the
// callers (BindOldManActivity); collects the settings that OptionsPickerView reads.
package com.yb.picker_view.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.yb.picker_view.pickerview.listener.OnOptionsSelectListener;
import com.yb.picker_view.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    public final Context context;
    public final OnOptionsSelectListener optionsSelectListener;
    public ViewGroup decorView;
    public String titleText;
    /**
     * Unset sizes and colours stay 0 in this stub (a colour of 0 is fully transparent, a size of 0
     * shows no text), unlike Android-PickerView, which starts from visible default values.
     */
    public int titleSize;
    public int titleColor;
    public String cancelText;
    public int cancelColor;
    public String submitText;
    public int submitColor;
    public int contentTextSize;
    public int textColorCenter;
    public int dividerColor;
    public int selectOption;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        this.titleText = text;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int sp) {
        this.titleSize = sp;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        this.cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        this.submitText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int sp) {
        this.contentTextSize = sp;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        this.textColorCenter = color;
        return this;
    }

    /** The platform wheel spaces its own rows. */
    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        // This stub drops the multiplier; Android-PickerView applies it to the spacing between the
        // rows of its wheel.
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        this.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        this.selectOption = option1;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}

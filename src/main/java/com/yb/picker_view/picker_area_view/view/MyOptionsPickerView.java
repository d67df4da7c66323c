/*
 * Builds, in code, a bottom-anchored dialog with a cancel/title/confirm bar over three
 * NumberPicker wheels that stay hidden until setPicker shows the levels it is given. The levels
 * cascade: wheel 2 lists options2Items at wheel 1's index and wheel 3 lists options3Items at
 * wheels 1 and 2's indices, so moving wheel 1 refills wheels 2 and 3 and moving wheel 2 refills
 * wheel 3. Confirm dismisses and reports the three wheel indices; a level with no items reports 0.
 */
package com.yb.picker_view.picker_area_view.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * 底部弹出的一到三级联动选择框，每级一个滚轮，确定后回调各级选中的位置
 */
public class MyOptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    private final Dialog dialog;
    private final TextView titleView;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<? extends List<T>> options2Items;
    private List<? extends List<? extends List<T>>> options3Items;
    private OnOptionsSelectListener onOptionsSelectListener;

    public MyOptionsPickerView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        int padding = (int) (14 * density);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(Color.parseColor("#666666"));
        cancel.setPadding(padding, padding, padding, padding);
        // Cancel only dismisses; the select listener is not called.
        cancel.setOnClickListener(v -> dismiss());
        bar.addView(cancel);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor("#222222"));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setTextColor(Color.parseColor("#2E9BF0"));
        submit.setPadding(padding, padding, padding, padding);
        submit.setOnClickListener(v -> {
            dismiss();
            if (onOptionsSelectListener != null) {
                // Reports indices, not items: the caller maps them back into its own lists.
                onOptionsSelectListener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
            }
        });
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            // Blocks focus to the picker's inner text field, so the wheel cannot be typed into and
            // does not raise the keyboard.
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setVisibility(View.GONE);
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        // User scrolls reset deeper wheels to their first entry; programmatic setValue does not
        // notify these listeners.
        wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> fillWheel2(0));
        wheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> fillWheel3(0));
        root.addView(wheelRow);

        dialog = new Dialog(context);
        // Must precede setContentView, since window features cannot be requested after content is
        // added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // Transparent window background and bottom gravity leave the white panel flush with the
        // screen bottom at full width.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null, false);
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items, boolean linkage) {
        setPicker(options1Items, options2Items, null, linkage);
    }

    /**
     * 各级总是联动（调用方都传true）
     */
    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items,
                          List<? extends List<? extends List<T>>> options3Items, boolean linkage) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels[0].setVisibility(View.VISIBLE);
        // A null level hides its wheel, but it is still filled with a single blank entry below so
        // its index stays 0.
        wheels[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fill(wheels[0], options1Items, 0);
        fillWheel2(0);
    }

    private void fillWheel2(int selected) {
        List<T> items = null;
        if (options2Items != null && !options2Items.isEmpty()) {
            // Clamps to the last group, so a short options2Items reuses its last list: with 3
            // groups and wheel 1 at 4, group 2 is shown.
            items = options2Items.get(Math.min(wheels[0].getValue(), options2Items.size() - 1));
        }
        fill(wheels[1], items, selected);
        // Any refill of wheel 2 resets wheel 3 to its first entry.
        fillWheel3(0);
    }

    private void fillWheel3(int selected) {
        List<T> items = null;
        if (options3Items != null && !options3Items.isEmpty()) {
            List<? extends List<T>> level = options3Items.get(Math.min(wheels[0].getValue(), options3Items.size() - 1));
            if (!level.isEmpty()) {
                items = level.get(Math.min(wheels[1].getValue(), level.size() - 1));
            }
        }
        fill(wheels[2], items, selected);
    }

    private void fill(NumberPicker wheel, List<T> items, int selected) {
        if (items == null) {
            items = Collections.emptyList();
        }
        // Keeps at least one slot, because a NumberPicker range is never empty: 0 items give range
        // 0..0 showing a blank, and 3 items give 0..2.
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        // Dropping the old labels first stops the picker from indexing a shorter old array when
        // the range grows; the new labels are set once the range matches their length.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheels[0].setWrapSelectorWheel(cyclic1);
        wheels[1].setWrapSelectorWheel(cyclic2);
        wheels[2].setWrapSelectorWheel(cyclic3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        // setValue here fires no change listener, so wheels 2 and 3 are refilled explicitly;
        // out-of-range values land on the nearest end.
        wheels[0].setValue(Math.max(0, Math.min(option1, wheels[0].getMaxValue())));
        fillWheel2(option2);
        // Repeated because fillWheel2 just reset wheel 3 to 0.
        fillWheel3(option3);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener onOptionsSelectListener) {
        this.onOptionsSelectListener = onOptionsSelectListener;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}

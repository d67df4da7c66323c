// Stand-in for Android-PickerView's TimePickerView (library not served by any registry): written from the callers
// (com.yb.picker_view.TimeDialog, UserInfoActivity, SubmitOrderActivity). One NumberPicker wheel per field that
// setType shows (year, month, day, hour, minute, second), each limited so the date stays within setRangDate;
// the submit button hands the chosen Date to the OnTimeSelectListener.
package com.yb.picker_view.pickerview.view;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.yb.picker_view.R;
import com.yb.picker_view.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final TimePickerBuilder options;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar current = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context, null, builder.dialog);
        this.options = builder;
        View custom = null;
        ViewGroup wheelRow;
        // With a custom layout this stub needs views with the ids btnCancel, btnSubmit and
        // timepicker in it, and it wires the two buttons to dismiss and submit itself;
        // Android-PickerView leaves a custom layout's buttons to the CustomListener.
        if (builder.layoutRes != 0) {
            custom = LayoutInflater.from(context).inflate(builder.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            btnCancel = custom.findViewById(R.id.btnCancel);
            btnSubmit = custom.findViewById(R.id.btnSubmit);
            wheelRow = custom.findViewById(R.id.timepicker);
        } else {
            wheelRow = buildContent("取消", "确定");
        }
        btnCancel.setTextColor(builder.cancelColor);
        btnSubmit.setTextColor(builder.submitColor);
        bindButtons();
        if (builder.date != null) {
            current.setTimeInMillis(builder.date.getTimeInMillis());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            if (!builder.type[i]) {
                continue;
            }
            final int index = i;
            NumberPicker wheel = newWheel(builder.contentTextSize, builder.textColorCenter, builder.dividerColor);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                apply(index, newVal);
                refresh();
                if (options.timeSelectChangeListener != null) {
                    options.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
                }
            });
            wheels[i] = wheel;
            wheelRow.addView(wheel);
            // With centerLabel off this stub shows no unit labels at all, and with it on it puts
            // one fixed label beside each wheel; Android-PickerView shows the unit on every wheel
            // item when the flag is off and only on the centred item when it is on.
            if (builder.centerLabel) {
                TextView label = new TextView(context);
                label.setText(LABELS[i]);
                label.setTextColor(builder.textColorCenter);
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
                label.setPadding(0, 0, dp(8), 0);
                wheelRow.addView(label);
            }
        }
        refresh();
        if (custom != null && builder.customListener != null) {
            builder.customListener.customLayout(custom);
        }
    }

    /** Sets one field from its wheel's value, keeping the day within the month when year or month change. */
    private void apply(int index, int value) {
        int field = FIELDS[index];
        if (field == Calendar.MONTH) {
            value -= 1;
        }
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(field, value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(field, Math.max(current.getActualMinimum(field), Math.min(value, current.getActualMaximum(field))));
        }
    }

    /** Clamps the date into the range and gives every wheel the values left open by the fields above it. */
    private void refresh() {
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        if (start != null && current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        boolean atStart = start != null;
        boolean atEnd = end != null;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int value = current.get(field);
            int min = current.getActualMinimum(field);
            int max = current.getActualMaximum(field);
            if (atStart) {
                min = Math.max(min, start.get(field));
                atStart = value == start.get(field);
            }
            if (atEnd) {
                max = Math.min(max, end.get(field));
                atEnd = value == end.get(field);
            }
            NumberPicker wheel = wheels[i];
            if (wheel != null) {
                int shift = field == Calendar.MONTH ? 1 : 0;
                wheel.setMaxValue(Math.max(wheel.getMaxValue(), min + shift));
                wheel.setMinValue(min + shift);
                wheel.setMaxValue(max + shift);
                wheel.setValue(value + shift);
                wheel.setWrapSelectorWheel(false);
            }
        }
    }

    @Override
    protected void onSubmit(View v) {
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                apply(i, wheels[i].getValue());
            }
        }
        refresh();
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), v);
        }
    }
}

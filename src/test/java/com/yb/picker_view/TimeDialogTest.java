package com.yb.picker_view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lansatix.housekeeper.AppTest;
import com.yb.picker_view.pickerview.view.TimePickerView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class TimeDialogTest extends AppTest {
    private final List<String> chosen = new ArrayList<>();

    @Test
    public void timeDialogsHandBackTheChosenTime() {
        Activity activity = start(Activity.class);
        TimePickerView full = TimeDialog.initTimePicker(activity, format("yyyy-MM-dd HH:mm:ss"), null, null,
                new GregorianCalendar(2020, Calendar.MAY, 6, 7, 8, 9), chosen::add);
        full.show();
        assertEquals(6, wheels(full).size());
        submit(full);
        assertFalse(full.getDialog().isShowing());

        TimePickerView hours = TimeDialog.initDaysPicker(activity, format("HH"), null, null, null, chosen::add);
        hours.show();
        assertEquals(1, wheels(hours).size());
        wheels(hours).get(0).setValue(15);
        submit(hours);
        assertEquals(Arrays.asList("2020-05-06 07:08:09", "15"), chosen);
    }

    @Test
    public void datePickerShowsItsLevelWithinTheRange() {
        Activity activity = start(Activity.class);
        TimePickerView months = TimeDialog.initDatePicker(activity, format("yyyy-MM"), new GregorianCalendar(2021, 0, 1),
                new GregorianCalendar(2021, 5, 30), new GregorianCalendar(2021, 2, 15), chosen::add, 1);
        months.show();
        List<NumberPicker> wheels = wheels(months);
        assertEquals(2, wheels.size());
        assertEquals(6, wheels.get(1).getMaxValue());
        wheels.get(1).setValue(5);
        click(activity, R.id.btnSubmit);

        TimePickerView days = TimeDialog.initDatePicker(activity, format("yyyy-MM-dd"), new GregorianCalendar(2021, 0, 10),
                null, new GregorianCalendar(2021, 0, 5), chosen::add, 0);
        days.show();
        assertEquals(3, wheels(days).size());
        click(activity, R.id.btnSubmit);
        days.show();
        click(activity, R.id.btnCancel);
        assertNull(activity.findViewById(R.id.btnSubmit));
        assertEquals(Arrays.asList("2021-05", "2021-01-10"), chosen);
    }

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    private static List<NumberPicker> wheels(TimePickerView picker) {
        List<NumberPicker> wheels = new ArrayList<>();
        for (View v : views(picker.getDialogContainerLayout(), new ArrayList<>())) {
            if (v instanceof NumberPicker) {
                wheels.add((NumberPicker) v);
            }
        }
        return wheels;
    }

    private static void submit(TimePickerView picker) {
        for (View v : views(picker.getDialogContainerLayout(), new ArrayList<>())) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
                return;
            }
        }
    }

    private static List<View> views(View view, List<View> all) {
        all.add(view);
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), all);
            }
        }
        return all;
    }
}

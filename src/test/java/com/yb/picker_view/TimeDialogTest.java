/*
 * Opens three TimeDialog pickers on one activity, each adding its chosen time, formatted with its
 * own pattern, to one shared list: a full date-time picker set to a given moment, a one-wheel hour
 * picker and a year-month picker. Wheels are collected as NumberPicker views from each dialog's
 * layout and set directly before confirming.
 */
package com.yb.picker_view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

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

/** (The day picker, level 0, is driven on the profile screen: UserInfoActivityTest.) */
public class TimeDialogTest extends AppTest {

    @Test
    public void eachPickerShowsItsWheelsAndHandsBackTheChosenTime() {
        List<String> chosen = new ArrayList<>();
        Activity activity = start(Activity.class);
        TimePickerView full = TimeDialog.initTimePicker(activity, format("yyyy-MM-dd HH:mm:ss"), null, null,
                new GregorianCalendar(2020, Calendar.MAY, 6, 7, 8, 9), chosen::add);
        full.show();
        assertEquals(6, wheels(full.getDialogContainerLayout(), new ArrayList<>()).size());
        // Confirmed unchanged, the initial moment comes back with all six fields.
        tapText(full.getDialogContainerLayout(), "确定");

        TimePickerView hours = TimeDialog.initDaysPicker(activity, format("HH"), null, null, null, chosen::add);
        hours.show();
        List<NumberPicker> wheels = wheels(hours.getDialogContainerLayout(), new ArrayList<>());
        assertEquals(1, wheels.size());
        // Value 15 on the single wheel is expected back as "15" under pattern HH.
        wheels.get(0).setValue(15);
        tapText(hours.getDialogContainerLayout(), "确定");

        TimePickerView months = TimeDialog.initDatePicker(activity, format("yyyy-MM"), null, null,
                new GregorianCalendar(2021, Calendar.MARCH, 15), chosen::add, 1);
        months.show();
        wheels = wheels(months.getDialogContainerLayout(), new ArrayList<>());
        assertEquals(2, wheels.size());
        // The second wheel is the month; 5 turns March 2021 into "2021-05", so wheel values are
        // month numbers, not Calendar's 0-based months.
        wheels.get(1).setValue(5);
        // This picker is confirmed through its submit button id, found from the activity's views
        // rather than by text.
        click(activity, R.id.btnSubmit);
        assertEquals(Arrays.asList("2020-05-06 07:08:09", "15", "2021-05"), chosen);
    }

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    private static List<NumberPicker> wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        }
        // Does not descend into a NumberPicker, so the views inside one are not searched.
        for (int i = 0; view instanceof ViewGroup && !(view instanceof NumberPicker) && i < ((ViewGroup) view).getChildCount(); i++) {
            wheels(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }
}

/*
 * Builds preconfigured TimePickerView instances on top of TimePickerBuilder through static
 * factories. Each factory fills in a missing range or selected date, then wires a select callback.
 * That callback formats the chosen Date with the caller's SimpleDateFormat and passes the string
 * to a TimeDialogSelect. The shared static style fields are read at build time, so a change
 * affects only pickers built afterwards. initTimePicker, initTimePickerSecond and initDaysPicker
 * build the picker as a dialog, then restyle that dialog to span the full width and slide in at
 * the bottom. No factory shows the picker; the caller does that on the returned view.
 */
package com.yb.picker_view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.yb.picker_view.pickerview.builder.TimePickerBuilder;
import com.yb.picker_view.pickerview.listener.CustomListener;
import com.yb.picker_view.pickerview.listener.OnTimeSelectChangeListener;
import com.yb.picker_view.pickerview.listener.OnTimeSelectListener;
import com.yb.picker_view.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeDialog {


    /**
     * Colors are ARGB ints. Being public and static, a change made anywhere is used by every later
     * call to initTimePicker, initTimePickerSecond and initDaysPicker. initDatePicker ignores
     * these four fields.
     */
    public static int TextColorCenter=0xfffac109;
    public static int CancelColor=0xffb9b9b9;
    public static int SubmitColor=0xfffac109;
    public static int DividerColor=0xffa8a8a8;


    /**
     * Passed to setContentTextSize by all four factories, initDatePicker included.
     */
    public static int TextSize=18;
    /**
     * 自定义日历控件
     * @param context
     * @param sdf
     * @param listener
     */
    public static TimePickerView initTimePicker(Context context, final SimpleDateFormat sdf, TimeDialogSelect listener) {
        // Delegates with all three calendars null, so the range defaults to 1990-01-01 through
        // 2120-01-01 and the current moment is preselected.
        return initTimePicker(context, sdf, null,null,null,listener);
    }
    /**
     * 自定义日历控件
     * @param context
     * @param sdf
     * @param startDate
     * @param listener
     */
    public static TimePickerView initTimePicker(Context context, final SimpleDateFormat sdf, Calendar startDate,Calendar endDate,Calendar selectedDate, TimeDialogSelect listener) {
        // Calendar.getInstance() starts at the current moment, and set(year, month, day) changes
        // only those three fields. A defaulted bound therefore keeps the current hour, minute and
        // second, which matters because this picker shows time columns.
        if (startDate==null){
            startDate = Calendar.getInstance();
            startDate.set(1990, Calendar.JANUARY, 1);
        }
        if (endDate==null){
            endDate=Calendar.getInstance();
            endDate.set(2120, Calendar.JANUARY, 1);
        }
        if (selectedDate==null){
            selectedDate=Calendar.getInstance();
        }

        // The anonymous class captures listener and sdf. A null listener is not rejected here; it
        // throws NullPointerException only when the user confirms a time.
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The string contains only the fields in sdf's pattern. With a pattern lacking
                // seconds, the seconds wheel is shown but its value is dropped from the result.
                listener.timeSelect( sdf.format(date));

            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                // Only logs wheel movement; nothing reads the intermediate date.
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setContentTextSize(TextSize)
                .setDividerColor(DividerColor)
                .setTextColorCenter(TextColorCenter)
                .setSubmitColor(SubmitColor)
                .setCancelColor(CancelColor)
                .isDialog(true)//是否显示为对话框样式
                .build();
        // The restyling below runs only when the built picker has a dialog, and the window tweaks
        // run only when that dialog has a window.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            // Full-width, content-height container anchored to the bottom, with side margins
            // forced to zero so it spans edge to edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        return pvTime;
    }





    /**
     * 自定义日历控件
     * @param context
     * @param sdf
     * @param startDate
     * @param listener
     */
    public static TimePickerView initTimePickerSecond(Context context, final SimpleDateFormat sdf, Calendar startDate, Calendar endDate, Calendar selectedDate, TimeDialogSelect listener) {
        if (startDate==null){
            startDate = Calendar.getInstance();
            startDate.set(1990, Calendar.JANUARY, 1);
        }
        if (endDate==null){
            endDate=Calendar.getInstance();
            endDate.set(2120, Calendar.JANUARY, 1);
        }
        if (selectedDate==null){
            selectedDate=Calendar.getInstance();
        }

        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                listener.timeSelect( sdf.format(date));

            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setContentTextSize(TextSize)
                .setDividerColor(DividerColor)
                .setTextColorCenter(TextColorCenter)
                .setSubmitColor(SubmitColor)
                .setCancelColor(CancelColor)
                .isDialog(true)//是否显示为对话框样式
                .build();
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        return pvTime;
    }




    /**
     * @param context
     * @param sdf
     * @param startDate
     * @param listener
     * @param level  0 1 2  0 代表显示年月日,1 代表显示年月,2代表只显示年
     */
    public static TimePickerView initDatePicker(Context context, final SimpleDateFormat sdf,  Calendar startDate, Calendar endDate, Calendar selectedDate, TimeDialogSelect listener, int level) {
        if (startDate==null){
            startDate = Calendar.getInstance();
            // The default lower bound here is 1900, not 1990 as in the time factories.
            startDate.set(1900, Calendar.JANUARY, 1);
        }
        if (endDate==null){
            endDate=Calendar.getInstance();
            endDate.set(2120, Calendar.JANUARY, 1);
        }
        if (selectedDate==null){
            selectedDate=Calendar.getInstance();
        }
        return new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                listener.timeSelect( sdf.format(date));
            }
        }).setLayoutRes(R.layout.pickerview_date, new CustomListener() {
            @Override
            public void customLayout(View v) {
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, level<2, level<1, false, false, false})
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setContentTextSize(TextSize)
                .setDividerColor(Color.TRANSPARENT)
                .setTextColorCenter(Color.parseColor("#ff903a"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#666666"))
                .build();

    }


    /**
     * Receives the selected time already formatted by the SimpleDateFormat given to the factory.
     */
    public interface TimeDialogSelect{
        void timeSelect(String time);
    }

    /**
     * Same defaults and bottom-dialog styling as initTimePicker, but only the hour column is
     * shown. The returned string still renders every field that sdf's pattern asks for.
     */
    public  static TimePickerView initDaysPicker(Context context, final SimpleDateFormat sdf, Calendar startDate, Calendar endDate, Calendar selectedDate, TimeDialogSelect listener) {
        if (startDate==null){
            startDate = Calendar.getInstance();
            startDate.set(1990, Calendar.JANUARY, 1);
        }
        if (endDate==null){
            endDate=Calendar.getInstance();
            endDate.set(2120, Calendar.JANUARY, 1);
        }
        if (selectedDate==null){
            selectedDate=Calendar.getInstance();
        }

        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                listener.timeSelect( sdf.format(date));

            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{false, false, false, true, false, false})// 只显示小时
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setContentTextSize(TextSize)
                .setDividerColor(DividerColor)
                .setTextColorCenter(TextColorCenter)
                .setSubmitColor(SubmitColor)
                .setCancelColor(CancelColor)
                .isDialog(true)//是否显示为对话框样式
                .build();
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        return pvTime;
    }
}

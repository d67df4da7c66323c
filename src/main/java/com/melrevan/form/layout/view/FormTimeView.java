/*
 * Centred dark-grey text view that shows a date as year, month and day.
 */
package com.melrevan.form.layout.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 显示一个日期（yyyy-MM-dd）
 */
public class FormTimeView extends TextView {

    public FormTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#333333"));
    }

    public void setDate(Date date) {
        // A new formatter is made on each call. It uses the default time zone, so the day shown
        // follows the device's zone.
        setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date));
    }
}

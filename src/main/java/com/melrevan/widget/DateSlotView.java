/*
 * Inflates a pair of start and end date fields, presets them to the last seven days, and exposes
 * the text of each field as a String.
 */
package com.melrevan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.melrevan.form.layout.view.FormTimeView;
import com.sh.zsh.jr_ui_library.R;

import java.util.Date;

public class DateSlotView extends LinearLayout{
    FormTimeView startTimeText;
    FormTimeView endTimeText;
    public DateSlotView(Context context) {
        this(context,null);
    }

    public DateSlotView(Context context,AttributeSet attrs) {
        super(context,attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_date_slot,this);
        startTimeText=this.findViewById(R.id.startTime_text);
        endTimeText=this.findViewById(R.id.endTime_text);
        endTimeText.setDate(new Date());
        // Seven days is 604,800,000 ms, which still fits in the int product before it is
        // subtracted from the long current time.
        startTimeText.setDate(new Date(System.currentTimeMillis()-24*60*60*1000*7));
    }
    public String getStartTime()
    {
        // Concatenating with an empty string turns whatever getText returns into a String.
        return  ""+startTimeText.getText();
    }
    public String getEndTime()
    {
        return  ""+endTimeText.getText();
    }
}

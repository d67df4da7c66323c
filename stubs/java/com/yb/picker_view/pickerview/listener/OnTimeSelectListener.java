// Stand-in for Android-PickerView's OnTimeSelectListener (library not served by any registry): written from the callers.
package com.yb.picker_view.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

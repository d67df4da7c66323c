// Stand-in for Android-PickerView's OnTimeSelectChangeListener (library not served by any registry): written from the callers.
package com.yb.picker_view.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}

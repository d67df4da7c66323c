// Stand-in for Android-PickerView's OnOptionsSelectListener (library not served by any registry): written from the callers.
package com.yb.picker_view.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

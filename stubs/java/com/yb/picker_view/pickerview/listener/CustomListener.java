// Stand-in for Android-PickerView's CustomListener (library not served by any registry): written from the callers.
package com.yb.picker_view.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}

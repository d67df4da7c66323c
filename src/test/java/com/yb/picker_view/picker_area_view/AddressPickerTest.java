package com.yb.picker_view.picker_area_view;

import android.app.Activity;
import android.content.Context;

import com.lansatix.housekeeper.AppTest;
import com.melrevan.widget.MyProgressDialog;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AddressPickerTest extends AppTest {

    private static AddressPicker picker(Activity activity, String json) {
        return new AddressPicker(activity) {
            @Override
            public String getJson(Context context, String fileName) {
                return json;
            }
        };
    }

    @Test
    public void withNoDataClosesTheProgressAndSaysSo() {
        picker(start(Activity.class), "").init();
        waitFor(() -> !MyProgressDialog.dialog.isShowing());
        assertEquals("数据加载失败", toast());
    }
}

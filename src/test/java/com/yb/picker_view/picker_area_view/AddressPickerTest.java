package com.yb.picker_view.picker_area_view;

import android.app.Activity;
import android.content.Context;

import com.lansatix.housekeeper.AppTest;
import com.melrevan.widget.MyProgressDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

    @Test
    public void picksACityThatHasNoDistricts() {
        AddressPicker picker = picker(start(Activity.class), "{\"RECORDS\":[{\"id\": 710000, \"province\": \"台湾省\"},"
                + "{\"id\": 710100, \"city\": \"台北市\", \"province_id\": 710000}]}");
        List<String> picked = new ArrayList<>();
        picker.setOnOptionsSelectListener((province, city, area) -> picked.addAll(Arrays.asList(province.getProvince(), city.getCity(), area.getDistrict())));
        picker.init();
        waitFor(() -> ShadowDialog.getLatestDialog() != MyProgressDialog.dialog && !MyProgressDialog.dialog.isShowing());
        tapText(dialog(), "确定");
        assertEquals(Arrays.asList("台湾省", "台北市", ""), picked);
    }
}

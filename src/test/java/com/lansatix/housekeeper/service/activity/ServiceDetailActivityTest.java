package com.lansatix.housekeeper.service.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lansatix.housekeeper.AppTest;
import com.lansatix.housekeeper.MyApplication;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.service.model.ServiceModel;
import com.lansatix.housekeeper.service.model.Skus;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ServiceDetailActivityTest extends AppTest {

    /** Opens the detail screen of the home shortcut with this tag and waits for its first service. */
    static ServiceDetailActivity open(String tag) {
        if (MyApplication.token == null || MyApplication.token.isEmpty()) {
            member(newPhone(), "secret1");
        }
        ServiceDetailActivity detail = Robolectric.buildActivity(ServiceDetailActivity.class,
                new Intent().putExtra("tag", tag)).setup().get();
        waitFor(() -> !text(detail.getWindow().getDecorView(), R.id.servicePrice).isEmpty());
        return detail;
    }

    /** Taps the button with this text among the views under root. */
    static boolean tap(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tap(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Makes an appointment with these spec values and returns what SubmitOrderActivity is handed. */
    static Intent appoint(ServiceDetailActivity detail, String... specs) {
        for (String spec : specs) {
            tap(detail.findViewById(R.id.recycleView), spec);
        }
        click(detail, R.id.makeAppoint);
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void specsChangeThePriceAndTheAppointmentCarriesTheSku() {
        ServiceDetailActivity detail = open("0");
        ViewGroup tabs = detail.findViewById(R.id.serviceTab);
        assertEquals(2, tabs.getChildCount());
        assertEquals("医院陪护", ((RadioButton) tabs.getChildAt(0)).getText().toString());
        assertEquals("居家照护", ((RadioButton) tabs.getChildAt(1)).getText().toString());
        assertEquals("/天", text(tabs.getRootView(), R.id.dayMonthTip));
        assertEquals("220.0", text(tabs.getRootView(), R.id.servicePrice));

        tap(detail.findViewById(R.id.recycleView), "全天24小时");
        assertEquals("320.0", text(tabs.getRootView(), R.id.servicePrice));
        Intent intent = appoint(detail, "一对多陪护");
        assertEquals(SubmitOrderActivity.class.getName(), intent.getComponent().getClassName());
        ServiceModel service = (ServiceModel) intent.getSerializableExtra("data");
        assertEquals("医院陪护", service.getTitle());
        assertEquals("一对多陪护,全天24小时", service.getCarouseStr());
        assertEquals(180.0, service.getCarousePrice(), 0);
        assertEquals("1440", service.getCarouseServeMinute());
        assertEquals("11", new Gson().fromJson(service.getCarouseProducts(), Skus.class).getSkuName());

        tabs.getChildAt(1).performClick();
        waitFor(() -> "居家照护".equals(text(tabs.getRootView(), R.id.serveTitle)));
        assertEquals("100.0", text(tabs.getRootView(), R.id.servicePrice));
        service = (ServiceModel) appoint(detail, "每天8小时").getSerializableExtra("data");
        assertEquals("基础照护,每天8小时", service.getCarouseStr());
        assertEquals(180.0, service.getCarousePrice(), 0);
    }

    @Test
    public void thePatrolShortcutShowsMonthlyServices() {
        ServiceDetailActivity none = Robolectric.buildActivity(ServiceDetailActivity.class).setup().get();
        click(none, R.id.makeAppoint);
        assertEquals("加载详情失败,请重新加载页面", toast());
        ServiceDetailActivity detail = open("1");
        ViewGroup tabs = detail.findViewById(R.id.serviceTab);
        assertEquals(1, tabs.getChildCount());
        assertEquals("助老专家巡护", text(tabs.getRootView(), R.id.serveTitle));
        assertEquals("/月", text(tabs.getRootView(), R.id.dayMonthTip));
        assertEquals("800.0", text(tabs.getRootView(), R.id.servicePrice));
        ServiceModel service = (ServiceModel) appoint(detail, "每周三次").getSerializableExtra("data");
        assertEquals("每周三次", service.getCarouseStr());
        assertEquals(1100.0, service.getCarousePrice(), 0);
    }
}

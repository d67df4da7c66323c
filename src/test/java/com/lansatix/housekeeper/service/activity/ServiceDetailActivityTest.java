/*
 * Checks the service detail screen: its two service tabs, a price that follows the chosen spec
 * values, and the ServiceModel handed to SubmitOrderActivity on appointment. The open and appoint
 * helpers are shared with the order tests, which build their bookings on them. The other tests
 * load a hand-made service whose spec value has no sku, and open the screen with no service at
 * all.
 */
package com.lansatix.housekeeper.service.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.lansatix.housekeeper.AppTest;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.service.model.ServiceModel;
import com.lansatix.housekeeper.service.model.Skus;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ServiceDetailActivityTest extends AppTest {

    /** Opens the detail screen of the home shortcut with this tag and waits for its first service. */
    static ServiceDetailActivity open(String tag) {
        ServiceDetailActivity detail = start(ServiceDetailActivity.class, new Intent().putExtra("tag", tag));
        // The price text stays empty until a service is shown, so a non-empty price marks the load
        // as done.
        waitFor(() -> !text(detail, R.id.servicePrice).isEmpty());
        return detail;
    }

    /** Makes an appointment with these spec values and returns what SubmitOrderActivity is handed. */
    static Intent appoint(ServiceDetailActivity detail, String... specs) {
        for (String spec : specs) {
            // Values are tapped by their text within the spec list only.
            tapText(detail.findViewById(R.id.recycleView), spec);
        }
        click(detail, R.id.makeAppoint);
        return opened(detail, SubmitOrderActivity.class);
    }

    @Test
    public void specsChangeThePriceAndTheAppointmentCarriesTheSku() {
        member(newPhone(), "secret1");
        ServiceDetailActivity detail = open("0");
        ViewGroup tabs = detail.findViewById(R.id.serviceTab);
        assertEquals(2, tabs.getChildCount());
        assertEquals("医院陪护", ((RadioButton) tabs.getChildAt(0)).getText().toString());
        assertEquals("居家照护", ((RadioButton) tabs.getChildAt(1)).getText().toString());
        assertEquals("/天", text(detail, R.id.dayMonthTip));
        assertEquals("220.0", text(detail, R.id.servicePrice));

        tapText(detail.findViewById(R.id.recycleView), "全天24小时");
        // 全天24小时 raises 220.0 to 320.0; adding 一对多陪护 then books the sku named 11 at 180.0 for 1440
        // minutes.
        assertEquals("320.0", text(detail, R.id.servicePrice));
        ServiceModel service = (ServiceModel) appoint(detail, "一对多陪护").getSerializableExtra("data");
        assertEquals("医院陪护", service.getTitle());
        assertEquals("一对多陪护,全天24小时", service.getCarouseStr());
        assertEquals(180.0, service.getCarousePrice(), 0);
        assertEquals("1440", service.getCarouseServeMinute());
        // The booked sku travels as JSON in carouseProducts.
        assertEquals("11", new Gson().fromJson(service.getCarouseProducts(), Skus.class).getSkuName());

        tabs.getChildAt(1).performClick();
        waitFor(() -> "居家照护".equals(text(detail, R.id.serveTitle)));
        assertEquals("100.0", text(detail, R.id.servicePrice));
        service = (ServiceModel) appoint(detail, "每天8小时").getSerializableExtra("data");
        assertEquals("基础照护,每天8小时", service.getCarouseStr());
        // The second tab's service has its own specs and prices, so 每天8小时 there also comes to
        // 180.0.
        assertEquals(180.0, service.getCarousePrice(), 0);
    }

    @Test
    public void aCombinationWithoutItsSkuBooksNoOtherSku() {
        ServiceDetailActivity detail = start(ServiceDetailActivity.class);
        // One spec with three values, but skus only for the first two, named 0 and 1, so the third
        // value matches no sku.
        detail.loadDetail(new Gson().fromJson("{title:'医院陪护',specs:'[{name:套餐,value:[一对一陪护,一对多陪护,一对三陪护]}]',"
                + "skus:'[{skuName:0,price:220},{skuName:1,price:320}]'}", ServiceModel.class));
        waitFor(() -> true);
        tapText(detail.findViewById(R.id.recycleView), "一对多陪护");
        assertEquals("320.0", text(detail, R.id.servicePrice));
        tapText(detail.findViewById(R.id.recycleView), "一对三陪护");
        // With no sku for 一对三陪护 the price is empty, and the appointment opens nothing instead of
        // booking another sku.
        assertEquals("", text(detail, R.id.servicePrice));
        click(detail, R.id.makeAppoint);
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    // the patrol booked by the month: SubmitOrderActivityTest
    @Test
    public void withoutAServiceNothingIsBookedAndThePatrolIsMonthly() {
        // Without a loaded service the appointment only toasts that loading failed.
        click(start(ServiceDetailActivity.class), R.id.makeAppoint);
        assertEquals("加载详情失败,请重新加载页面", toast());
        member(newPhone(), "secret1");
        // Tag 1 is the patrol, priced per month.
        assertEquals("/月", text(open("1"), R.id.dayMonthTip));
    }
}

/*
 * Checks the order form that follows an appointment: the elder and address, the service texts, and
 * how the total follows days or months, the rest plan and the discount. book and place are shared
 * with PayActivityTest. book makes a new member, optionally posts a default elder, appoints
 * through ServiceDetailActivityTest and waits for either the address block or the add-address
 * image. The tests cover the default elder's address, day counts with their discount and checks,
 * the monthly patrol, and a member with no elder.
 */
package com.lansatix.housekeeper.service.activity;

import android.content.Intent;
import android.view.View;

import com.lansatix.housekeeper.AppTest;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.utils.DateUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SubmitOrderActivityTest extends AppTest {

    /** A member with a default elder, booking this service of the home shortcut with these specs. */
    static SubmitOrderActivity book(boolean elder, String tag, String... specs) {
        member(newPhone(), "secret1");
        if (elder) {
            post("app/api/v1/demander", "name=" + enc("张桂兰") + "&id_number=370202194501011234&phone=13912345678"
                    + "&province_id=370000&city_id=370200&district_id=370202&detail_address=" + enc("香港中路1号") + "&sex=1");
        }
        Intent intent = ServiceDetailActivityTest.appoint(ServiceDetailActivityTest.open(tag), specs);
        SubmitOrderActivity submit = start(SubmitOrderActivity.class, intent);
        // One of these two views becomes visible once the elder lookup has come back, with or
        // without an address.
        waitFor(() -> submit.findViewById(R.id.addrLayout).getVisibility() == View.VISIBLE
                || submit.findViewById(R.id.imgAddr).getVisibility() == View.VISIBLE);
        return submit;
    }

    /** Places the order of the booking and returns what PayActivity is handed. */
    static Intent place(SubmitOrderActivity submit) {
        click(submit, R.id.payNow);
        return opened(submit, PayActivity.class);
    }

    private static String sum(SubmitOrderActivity submit) {
        return text(submit, R.id.sum);
    }

    @Test
    public void placesTheOrderAtTheDefaultEldersAddress() {
        SubmitOrderActivity submit = book(true, "0", "一对多陪护");
        View root = submit.getWindow().getDecorView();
        assertEquals(View.GONE, root.findViewById(R.id.imgAddr).getVisibility());
        assertEquals("张桂兰", text(root, R.id.name));
        assertEquals("13912345678", text(root, R.id.phone));
        assertEquals("服务地址：山东省 青岛市 市南区 香港中路1号", text(root, R.id.addr));
        assertEquals("医院陪护", text(root, R.id.orderName));
        assertEquals("白天12小时", text(root, R.id.serveTime));
        assertEquals("已选：一对多陪护", text(root, R.id.orderPackage));
        assertEquals(DateUtil.getDateString(1), text(root, R.id.orderTime));
        assertEquals("840.00", sum(submit));
        assertEquals("¥ 840.00", text(root, R.id.orderSum));

        Intent pay = place(submit);
        assertEquals("医院陪护", pay.getStringExtra("title"));
        // payAmount is the total in cents: 840.00 becomes 84000.
        assertEquals("84000", pay.getStringExtra("payAmount"));
    }

    @Test
    public void daysGetTheirDiscountAndRestAndAreChecked() {
        SubmitOrderActivity submit = book(true, "0");
        View root = submit.getWindow().getDecorView();
        assertEquals("(服务10天休息1天)", text(root, R.id.restTip));
        type(submit, R.id.payDay, "30");
        assertEquals("9折", text(root, R.id.discount));
        // At the 220.00 default price, 30 days make 6600.00, and the 9折 leaves 5940.00.
        assertEquals("5940.00", sum(submit));
        click(submit, R.id.radio2);
        // radio2 lowers the total to 5148.00 for the same 30 days.
        assertEquals("5148.00", sum(submit));
        type(submit, R.id.payDay, "14");
        assertEquals("无折扣", text(root, R.id.discount));
        // 14 days earn no discount: 2640.00 with radio2, against 3080.00 (14 × 220.00) with
        // radio1.
        assertEquals("2640.00", sum(submit));
        click(submit, R.id.radio1);
        assertEquals("3080.00", sum(submit));

        type(submit, R.id.payDay, "6");
        click(submit, R.id.payNow);
        assertEquals("付款天数不低于7天", toast());
        type(submit, R.id.payDay, "");
        click(submit, R.id.payNow);
        assertEquals("请输入付款天数", toast());
        click(submit, R.id.radio2);
        // Switching to radio2 with the days field empty is checked at once, with its own toast.
        assertEquals("请输入服务天数", toast());
    }

    @Test
    public void patrolIsBookedByTheMonth() {
        SubmitOrderActivity submit = book(true, "1", "每周三次");
        View root = submit.getWindow().getDecorView();
        // The patrol form drops normalPay, rests on normal weekends and shows a fixed start text
        // instead of a date.
        assertEquals(View.GONE, root.findViewById(R.id.normalPay).getVisibility());
        assertEquals("(正常双休)", text(root, R.id.restTip));
        assertEquals("签约后次日开始上门巡护", text(root, R.id.orderTime));
        assertEquals("1100.00", sum(submit));
        type(submit, R.id.payMonth, "3");
        assertEquals("9折", text(root, R.id.discount));
        // Three months of 1100.00 make 3300.00, and the 9折 leaves 2970.00.
        assertEquals("2970.00", sum(submit));
        type(submit, R.id.payMonth, "0");
        click(submit, R.id.payNow);
        assertEquals("请输入正确的付款月数", toast());
        type(submit, R.id.payMonth, "2");
        assertEquals("无折扣", text(root, R.id.discount));
        // Two months earn no discount, so 2200.00 is paid as 220000 cents.
        assertEquals("220000", place(submit).getStringExtra("payAmount"));
    }

    @Test
    public void withoutAnElderItAsksForAnAddress() {
        SubmitOrderActivity submit = book(false, "0");
        // With no elder posted there is no address block, and paying asks for an address.
        assertEquals(View.GONE, submit.findViewById(R.id.addrLayout).getVisibility());
        click(submit, R.id.payNow);
        assertEquals("请添加地址", toast());
    }
}

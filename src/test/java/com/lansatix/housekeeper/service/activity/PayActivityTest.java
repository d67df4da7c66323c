/*
 * Supplies the pay screen to other tests by booking and placing a care order through the helpers
 * of the detail and submit tests, and drives the WeChat choice. The test checks that confirming
 * needs a payment method and that the other method only says it is not open. It also checks that
 * fetching WeChat's prepay neither leaves the screen nor marks the order paid.
 */
package com.lansatix.housekeeper.service.activity;

import com.lansatix.housekeeper.AppTest;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.utils.SystemConstant;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayActivityTest extends AppTest {

    /** Books a care service and places the order: the pay screen opens. */
    public static PayActivity payScreen() {
        return start(PayActivity.class, SubmitOrderActivityTest.place(SubmitOrderActivityTest.book(true, "0")));
    }

    /** Chooses WeChat and confirms: the app fetches the prepay of the order. */
    public static void payWithWeChat(PayActivity pay) {
        click(pay, R.id.radio2);
        click(pay, R.id.confirmPay);
        // The prepay fetch has come back once SystemConstant.OUT_TADE_NO starts with the order id
        // and an underscore.
        waitFor(() -> SystemConstant.OUT_TADE_NO.startsWith(SystemConstant.ORDERID + "_"));
    }

    @Test
    public void fetchesWeChatsPrepayAndTheOrderStaysUnpaid() {
        PayActivity pay = payScreen();
        click(pay, R.id.confirmPay);
        assertEquals("请选择付款方式", toast());
        click(pay, R.id.radio1);
        click(pay, R.id.confirmPay);
        assertEquals("暂未开放", toast());

        payWithWeChat(pay);
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(pay.isFinishing());
        assertTrue(post("wxorder/payment/status", "orgOrderId=" + SystemConstant.ORDERID).contains("订单未支付"));
    }
}

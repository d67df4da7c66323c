/*
 * Delivers a payment answer to WXPayEntryActivity through the WeChat SDK's message channel and
 * checks what the screen shows. answer puts a PayResp with the given code into a bundle, sends it
 * to the app's own entry class, starts that class with the intent the send recorded, and runs the
 * looper until the confirming text changes or the screen finishes. Success code 0 is expected to
 * show paid only once the backend holds the order as paid.
 */
package com.lansatix.housekeeper.wxapi;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lansatix.housekeeper.AppTest;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.main.activity.MainActivity;
import com.lansatix.housekeeper.service.activity.PayActivityTest;
import com.lansatix.housekeeper.utils.SystemConstant;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.StubBackendHooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WXPayEntryActivityTest extends AppTest {

    /** WeChat (absent here) answers the payment through the SDK's message channel; the app's entry screen opens. */
    private static WXPayEntryActivity answer(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + SystemConstant.WXAPPID;
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // Robolectric only records the activity the send starts, so its intent is taken from the
        // application and started here.
        Intent intent = shadowOf(app).getNextStartedActivity();
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, intent);
        waitFor(() -> entry.isFinishing() || !"正在确认支付结果".equals(text(entry, R.id.text)));
        return entry;
    }

    private static void assertFailed(WXPayEntryActivity entry) {
        View root = entry.getWindow().getDecorView();
        assertEquals("支付异常", text(root, R.id.text));
        assertEquals("付款失败", text(root, R.id.title));
        assertEquals("我们将尽快给您处理", text(root, R.id.payTime));
        assertEquals(View.GONE, root.findViewById(R.id.login_btn).getVisibility());
    }

    private static void assertBackToOrders(WXPayEntryActivity entry) {
        assertEquals(1, opened(entry, MainActivity.class).getIntExtra("fragment_flag", 0));
    }

    @Test
    public void successIsVerifiedWithTheBackend() {
        PayActivityTest.payWithWeChat(PayActivityTest.payScreen());
        // The order from the pay screen is still unpaid, so errCode 0 alone is expected to end in
        // the failure layout.
        assertFailed(answer(0));

        // Once the stored order is paid, the same answer shows the order number, and the button
        // leads to MainActivity on fragment flag 1.
        assertTrue(StubBackendHooks.markPaid(backend, SystemConstant.ORDERID));
        WXPayEntryActivity entry = answer(0);
        View root = entry.getWindow().getDecorView();
        assertEquals("付款成功", text(root, R.id.text));
        assertEquals("付款成功", text(root, R.id.title));
        assertEquals("您的订单号是：" + SystemConstant.ORDERID, text(root, R.id.payTime));
        click(entry, R.id.login_btn);
        assertBackToOrders(entry);
    }

    @Test
    public void failureAndCancelAreShown() {
        assertFailed(answer(-1));
        WXPayEntryActivity entry = answer(-2);
        // Cancel, errCode -2, only toasts and finishes straight back to the orders tab.
        assertEquals("您取消了支付", toast());
        assertTrue(entry.isFinishing());
        assertBackToOrders(entry);
    }
}

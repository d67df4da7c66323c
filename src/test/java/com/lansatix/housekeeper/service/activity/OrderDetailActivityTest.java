/*
 * Checks the order detail screen for each of the eight order states and the actions it sends to
 * the backend. For every state a new order is placed and opened by id. The screen's layouts,
 * buttons, texts, dial intent and pay amounts are then compared with per-state tables. The second
 * test changes the nurse, ends the order, reopens it and comments it, and checks that a second
 * comment is refused.
 */
package com.lansatix.housekeeper.service.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.lansatix.housekeeper.AppTest;
import com.lansatix.housekeeper.R;

import org.junit.Test;

import backend.StubBackendHooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderDetailActivityTest extends AppTest {

    /**
     * Waits until the loaded order number equals the id, so no check reads a screen that has not
     * loaded yet.
     */
    private static OrderDetailActivity open(String id) {
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("id", id));
        waitFor(() -> id.equals(text(detail, R.id.orderNo)));
        return detail;
    }

    /**
     * isShown also needs every ancestor visible, so a button inside a hidden layout counts as not
     * shown.
     */
    private static boolean shown(OrderDetailActivity detail, int id) {
        return detail.findViewById(id).isShown();
    }

    @Test
    public void eachStatusShowsItsParts() {
        member(newPhone(), "secret1");
        String[] states = {"您的订单尚未支付", "正在为您配单，请耐心等待...", "已经接单", "正在服务", "服务结束", "您已取消该订单",
                "请您耐心等待退款...", "您已退款成功"};
        // per status: cancel, to pay, change nurse, end, comment, renewal pay (the order in service owes its renewal)
        String[] parts = {"110000", "100000", "000000", "001101", "000010", "000000", "000000", "000000"};
        // Indexed like the digits of each parts string.
        int[] ids = {R.id.cancelOrder, R.id.toPay, R.id.changeServe, R.id.endBtn, R.id.orderComment, R.id.payMoney};
        for (int s = 0; s < 8; s++) {
            String id = placeOrder(s);
            // Only the order in service owes its renewal, which brings up the renewal pay button
            // and the reorder layout.
            StubBackendHooks.setNeedPay(backend, id, s == 3);
            OrderDetailActivity detail = open(id);
            // States 2 to 4 have a nurse assigned, so the served layout shows and the state text
            // is read from serveState instead of orderStateText.
            boolean served = s >= 2 && s <= 4;
            assertEquals(served, shown(detail, R.id.receiveLayout));
            assertEquals(!served, shown(detail, R.id.noReceiveLayout));
            assertEquals(states[s], text(detail, served ? R.id.serveState : R.id.orderStateText));
            for (int p = 0; p < ids.length; p++) {
                assertEquals(s + "/" + p, parts[s].charAt(p) == '1', shown(detail, ids[p]));
            }
            assertEquals(s >= 3 && s <= 4, shown(detail, R.id.commentLayout));
            assertEquals(s == 3, shown(detail, R.id.reorderLayout));
            View root = detail.getWindow().getDecorView();
            assertEquals("医院陪护", text(root, R.id.orderName));
            assertEquals("已选：一对一陪护,白天12小时", text(root, R.id.orderPackage));
            assertEquals("¥600.00", text(root, R.id.orderPrice));
            assertEquals("山东省 烟台市 芝罘区 南大街1号", text(root, R.id.addr));
            assertEquals("张三", text(root, R.id.name));
            // Pay time reads 无 for the unpaid and the cancelled order and for no other state.
            assertEquals(s == 0 || s == 5, "无".equals(text(root, R.id.payTime)));
            if (served) {
                assertTrue(text(root, R.id.serName).endsWith("护工"));
                // Only the done order has a finish time.
                assertEquals(s == 4, !"无".equals(text(root, R.id.finishTime)));
                click(detail, R.id.callPhone);
                Intent dial = shadowOf(detail).getNextStartedActivity();
                assertEquals(Intent.ACTION_DIAL, dial.getAction());
                assertTrue(dial.getDataString().startsWith("tel:138"));
            }
            if (s == 0 || s == 3) {
                click(detail, s == 0 ? R.id.toPay : R.id.payMoney);
                // Cents again: the 600.00 price gives 60000, and the renewal of 660.00 gives
                // 66000.
                assertEquals(s == 0 ? "60000" : "66000", opened(detail, PayActivity.class).getStringExtra("payAmount"));
            }
            if (s == 3) {
                assertEquals("¥660.00", text(root, R.id.reorderPrice));
            }
        }
    }

    @Test
    public void changeNurseEndAndCommentReachTheBackend() {
        member(newPhone(), "secret1");
        String id = placeOrder(3);
        OrderDetailActivity detail = open(id);
        click(detail, R.id.changeServe);
        tapText(dialog(), "确定");
        // Confirming without a reason is refused.
        waitForToast("请选择更换原因");
        click(detail, R.id.changeServe);
        tapText(dialog(), "护工在服务中存在问题");
        tapText(dialog(), "确定");
        waitForToast("更换护工问题已反馈给后台，稍后客服与您联络");

        click(detail, R.id.endBtn);
        tapText(dialog(), "确定");
        waitForToast("终止订单成功");
        assertTrue(detail.isFinishing());
        // 2000 is the result code the order tab reloads on.
        assertEquals(2000, shadowOf(detail).getResultCode());

        OrderDetailActivity done = open(id);
        assertEquals("服务结束", text(done, R.id.serveState));
        click(done, R.id.orderComment);
        ((ViewGroup) dialog().findViewById(R.id.startBar)).getChildAt(3).performClick();
        tapText(dialog(), "服务不细心");
        tapText(dialog(), "提交评价");
        waitForToast("评论成功");
        // The comment button hides on the screen that sent the comment.
        assertEquals(View.GONE, done.findViewById(R.id.orderComment).getVisibility());
        // A freshly opened screen lets the comment be tried again, and the backend refuses it with
        // 订单已评价.
        click(open(id), R.id.orderComment);
        ((ViewGroup) dialog().findViewById(R.id.startBar)).getChildAt(0).performClick();
        tapText(dialog(), "服务态度差");
        tapText(dialog(), "提交评价");
        waitForToast("订单已评价");
    }
}

/*
 * Checks the order tab of the main screen against orders placed on the backend, one in each of the
 * eight states. The first test opens the tab through the fragment_flag extra and clicks each state
 * tab. For each it waits for the single order of that state and checks its label, its three
 * buttons, its texts and the amount paying hands PayActivity. It then reorders, and cancels
 * through the detail screen. The other tests check that a second page is appended and that
 * commenting a done order hides its comment button.
 */
package com.lansatix.housekeeper.main.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lansatix.housekeeper.AppTest;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.main.activity.MainActivity;
import com.lansatix.housekeeper.service.activity.OrderDetailActivity;
import com.lansatix.housekeeper.service.activity.PayActivity;
import com.lansatix.housekeeper.service.activity.ServiceDetailActivity;
import com.lansatix.housekeeper.service.listview.OrderListView;

import org.junit.Test;

import backend.StubBackendHooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderFragmentTest extends AppTest {

    /**
     * Indexed by the state passed to placeOrder, which is also the position of the state's tab.
     */
    private static final String[] STATES = {"待支付", "已付款", "已接单", "待完成", "已完成", "已取消", "待退款", "已退款"};
    /** Per status: whether 去支付, 再次购买 and 评价 show (the order in service owes its renewal). */
    private static final String[] BUTTONS = {"100", "010", "010", "110", "011", "000", "000", "010"};

    @Test
    public void eachTabListsItsOrdersWithStateAndButtons() {
        member(newPhone(), "secret1");
        String[] ids = new String[8];
        for (int s = 0; s < 8; s++) {
            // With one order per state, each tab should list exactly one row, whose number is
            // ids[s].
            ids[s] = placeOrder(s);
        }
        // Marks the order in service (state 3) as owing its renewal, which is what shows its pay
        // button.
        StubBackendHooks.setNeedPay(backend, ids[3], true);
        MainActivity main = start(MainActivity.class, new Intent().putExtra("fragment_flag", 1));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabView)).getChildAt(0);
        ListView list = ((OrderListView) main.findViewById(R.id.orderListView)).listView.getListView();
        for (int s = 0; s < 8; s++) {
            tabs.getChildAt(s).performClick();
            String no = "订单号：" + ids[s];
            // The order number is matched too, because a row from the previous tab could still be
            // showing while the new load is pending.
            waitFor(() -> list.getChildCount() == 1 && no.equals(text(list.getChildAt(0), R.id.orderNo)));
            View row = list.getChildAt(0);
            assertEquals(STATES[s], text(row, R.id.orderState));
            int[] buttons = {R.id.payMoney, R.id.buyAgain, R.id.orderComment};
            for (int b = 0; b < 3; b++) {
                // The message names state and button index, as in 待支付0 for the pay button of the
                // unpaid order.
                assertEquals(STATES[s] + b, BUTTONS[s].charAt(b) == '1', row.findViewById(buttons[b]).getVisibility() == View.VISIBLE);
            }
            assertEquals("医院陪护", text(row, R.id.name));
            assertEquals("已选：一对一陪护,白天12小时", text(row, R.id.selectPackage));
            assertEquals("¥600.00", text(row, R.id.orderPrice));
            if (s == 0 || s == 3) {
                row.findViewById(R.id.payMoney).performClick();
                // Amounts are in cents: the unpaid order pays its 600.00 as 60000, and the order
                // in service pays its renewal of 660.00 as 66000.
                assertEquals(s == 0 ? "60000" : "66000", opened(main, PayActivity.class).getStringExtra("payAmount"));
            }
        }
        tabs.getChildAt(1).performClick();
        // Back on the paid tab, whose row offers 再次购买 (BUTTONS[1] is 010) and is cancelled below.
        waitFor(() -> list.getChildCount() == 1 && text(list.getChildAt(0), R.id.orderNo).endsWith(ids[1]));
        list.getChildAt(0).findViewById(R.id.buyAgain).performClick();
        assertEquals("0", opened(main, ServiceDetailActivity.class).getStringExtra("tag"));

        // a row opens its detail; cancelling there (result 2000) refreshes the tab
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent open = opened(main, OrderDetailActivity.class);
        assertEquals(ids[1], open.getStringExtra("id"));
        OrderDetailActivity detail = start(OrderDetailActivity.class, open);
        waitFor(() -> ids[1].equals(text(detail, R.id.orderNo)));
        click(detail, R.id.cancelOrder);
        tapText(dialog(), "确定");
        waitForToast("取消成功");
        assertTrue(detail.isFinishing());
        shadowOf(main).receiveResult(open, shadowOf(detail).getResultCode(), null);
        // Once cancelled, the paid tab's reload holds no row.
        waitFor(() -> list.getChildCount() == 0);
    }

    @Test
    public void theNextPageIsAddedToTheList() {
        member(newPhone(), "secret1");
        for (int i = 0; i < 11; i++) {
            // Eleven orders, so the first page holds ten and the eleventh comes with page 2.
            placeOrder(0);
        }
        MainActivity main = start(MainActivity.class, new Intent().putExtra("fragment_flag", 1));
        OrderListView orders = main.findViewById(R.id.orderListView);
        waitFor(() -> orders.getDatas().size() == 10);
        // Loading page 2 must add its one order to the ten already listed, giving 11.
        orders.onRefresh(false, 2);
        waitFor(() -> orders.getDatas().size() == 11);
    }

    @Test
    public void commentsADoneOrderFromItsRow() {
        member(newPhone(), "secret1");
        placeOrder(4);
        MainActivity main = start(MainActivity.class, new Intent().putExtra("fragment_flag", 1));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabView)).getChildAt(0);
        ListView list = ((OrderListView) main.findViewById(R.id.orderListView)).listView.getListView();
        waitFor(() -> true); // the first tab's own load comes back before another tab is chosen
        tabs.getChildAt(4).performClick();
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.orderComment).performClick();
        View dialog = dialog();
        tapText(dialog, "提交评价");
        assertEquals("请选择评价标签", toast());
        ViewGroup stars = dialog.findViewById(R.id.startBar);
        stars.getChildAt(4).performClick();
        tapText(dialog, "服务态度很热情");
        tapText(dialog, "提交评价");
        waitForToast("评论成功");
        // The reloaded row of the commented order no longer offers the comment button.
        waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.orderComment).getVisibility() == View.GONE);
    }
}

/*
 * Tests the elder list screen: listing, moving the default mark, deleting behind a confirm dialog,
 * opening the form to edit or add, and picking an elder for an order. elder() creates elders for
 * the logged-in member directly through the backend's form API, so the screen finds them on its
 * first load. The second test starts SubmitOrderActivity, follows the intent it sends into
 * OldManListActivity, and hands the list's result back with receiveResult.
 */
package com.lansatix.housekeeper.bindoldman.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lansatix.housekeeper.AppTest;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.bindoldman.listview.OldManListView;
import com.lansatix.housekeeper.bindoldman.model.OldMan;
import com.lansatix.housekeeper.service.activity.SubmitOrderActivity;
import com.lansatix.housekeeper.service.model.ServiceModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OldManListActivityTest extends AppTest {

    /**
     * Posts with the token that member() stored, so each elder belongs to the current member; sex
     * and server_sex are both fixed to 1.
     */
    private static void elder(String name, String phone) {
        post("app/api/v1/demander", "id=0&name=" + enc(name) + "&id_number=370602194501010011&phone=" + phone
                + "&province_id=370000&city_id=370600&district_id=370602&detail_address=" + enc("南大街1号")
                + "&notes=&sex=1&server_sex=1&health_assessment=" + enc("{\"老人自理情况\":\"完全自理\"}"));
    }

    /**
     * A row counts as the default when its defaultTag view is visible.
     */
    private static boolean isDefault(ListView list, int row) {
        return list.getChildAt(row).findViewById(R.id.defaultTag).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listsSetsTheDefaultDeletesAndOpensTheForm() {
        member(newPhone(), "secret1");
        elder("王大爷", "13900000001");
        elder("李奶奶", "13900000002");
        OldManListActivity activity = start(OldManListActivity.class);
        ListView list = ((OldManListView) activity.findViewById(R.id.oldListView)).listView.getListView();
        waitFor(() -> list.getChildCount() == 2);
        View row = list.getChildAt(1);
        assertEquals("李奶奶", text(row, R.id.name));
        assertEquals("身份证号：370602194501010011", text(row, R.id.idCardNo));
        assertEquals("13900000002", text(row, R.id.phone));
        assertEquals("山东省 烟台市 芝罘区 南大街1号", text(row, R.id.detailAddr));
        // At the start the first elder added holds the default mark.
        assertTrue(isDefault(list, 0) && !isDefault(list, 1));

        // Tapping "default" on the second row should move the mark to that row and clear it on the
        // first.
        row.findViewById(R.id.defaultAddr).performClick();
        waitFor(() -> list.getChildCount() == 2 && isDefault(list, 1) && !isDefault(list, 0));

        list.getChildAt(0).findViewById(R.id.deleteLayout).performClick();
        // && short-circuits, so "取消" is tapped only if the confirm text was found; cancelling must
        // not delete anything, since the next tap reopens the dialog for the same row.
        assertTrue(tapText(dialog(), "确认删除老人？") && tapText(dialog(), "取消"));
        list.getChildAt(0).findViewById(R.id.deleteLayout).performClick();
        tapText(dialog(), "确定");
        waitForToast("删除成功");
        // After 王大爷 in row 0 is deleted, only 李奶奶 remains.
        waitFor(() -> list.getChildCount() == 1 && "李奶奶".equals(text(list.getChildAt(0), R.id.name)));

        list.getChildAt(0).findViewById(R.id.editLayout).performClick();
        // Editing passes the row's OldMan to the form as the "bean" extra.
        assertEquals("李奶奶", ((OldMan) opened(activity, BindOldManActivity.class).getSerializableExtra("bean")).getName());

        click(activity, R.id.addOldLayout);
        Intent add = opened(activity, BindOldManActivity.class);
        // Adding opens the same form without a bean.
        assertNull(add.getSerializableExtra("bean"));
        elder("张爷爷", "13900000003");
        // An elder is created behind the screen's back; result code 1000 is what makes the list
        // reload to two rows.
        shadowOf(activity).receiveResult(add, 1000, null);
        waitFor(() -> list.getChildCount() == 2);
    }

    @Test
    public void handsTheChosenElderBackToTheOrder() {
        member(newPhone(), "secret1");
        elder("王大爷", "13900000001");
        elder("李奶奶", "13900000002");
        ServiceModel service = new Gson().fromJson("{\"title\":\"医院陪护\",\"carouseStr\":\"一对一陪护,白天12小时\","
                + "\"carousePrice\":220,\"pic\":\"\"}", ServiceModel.class);
        SubmitOrderActivity submit = start(SubmitOrderActivity.class, new Intent().putExtra("data", service));
        // The order screen fills in the first elder added before anything is chosen.
        waitFor(() -> "王大爷".equals(text(submit, R.id.name)));
        click(submit, R.id.addrLayout);
        Intent choose = opened(submit, OldManListActivity.class);
        // Started with the intent the order screen sent, the list finishes with result 1000 when a
        // row is tapped, instead of opening the form.
        OldManListActivity activity = start(OldManListActivity.class, choose);
        ListView list = ((OldManListView) activity.findViewById(R.id.oldListView)).listView.getListView();
        waitFor(() -> list.getChildCount() == 2);
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertTrue(activity.isFinishing());
        assertEquals(1000, shadowOf(activity).getResultCode());
        // The chosen elder's result intent is handed back by hand, and the order screen then shows
        // that elder's name and phone.
        shadowOf(submit).receiveResult(choose, 1000, shadowOf(activity).getResultIntent());
        assertEquals("李奶奶", text(submit, R.id.name));
        assertEquals("13900000002", text(submit, R.id.phone));
    }
}

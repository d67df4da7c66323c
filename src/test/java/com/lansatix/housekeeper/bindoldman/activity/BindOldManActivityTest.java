/*
 * Walks the elder-binding form through each validation message in the order submit reports them,
 * then binds an elder, fetches it back from the backend and edits it. A fresh member is registered
 * first, so the bound elder is the only one in that member's list. Each submitExpecting call
 * clicks submit and reads the latest toast, and then one more field is filled. The pickers are
 * driven by collecting the visible NumberPicker wheels from the view tree and tapping the confirm
 * text. The second half opens the form with the fetched OldMan as the "bean" extra, checks that
 * every field and choice is restored, and then changes only the phone.
 */
package com.lansatix.housekeeper.bindoldman.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lansatix.housekeeper.AppTest;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.bindoldman.model.OldMan;
import com.lansatix.housekeeper.retrofitApi.ApiManager;
import com.melrevan.widget.MyProgressDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BindOldManActivityTest extends AppTest {

    /**
     * Collects the visible NumberPickers depth first, in layout order. It never descends into a
     * NumberPicker, so the picker's own inner views are not searched.
     */
    private static List<NumberPicker> wheels(View root, List<NumberPicker> found) {
        if (root instanceof NumberPicker && root.getVisibility() == View.VISIBLE) {
            found.add((NumberPicker) root);
        }
        for (int i = 0; root instanceof ViewGroup && !(root instanceof NumberPicker) && i < ((ViewGroup) root).getChildCount(); i++) {
            wheels(((ViewGroup) root).getChildAt(i), found);
        }
        return found;
    }

    /**
     * click() idles the main looper, so a validation toast raised on the spot is already the
     * latest one when it is read; no network wait happens here.
     */
    private static void submitExpecting(BindOldManActivity activity, String message) {
        click(activity, R.id.submit);
        assertEquals(message, toast());
    }

    /**
     * Clicks the group's children by index, in the order given.
     */
    private static void check(BindOldManActivity activity, int group, int... children) {
        for (int child : children) {
            ((ViewGroup) activity.findViewById(group)).getChildAt(child).performClick();
        }
    }

    /**
     * The child must be a CompoundButton, so only checkable buttons can be queried.
     */
    private static boolean checked(BindOldManActivity activity, int group, int child) {
        return ((CompoundButton) ((ViewGroup) activity.findViewById(group)).getChildAt(child)).isChecked();
    }

    /**
     * Each allergy row is a ViewGroup whose first child is its text field.
     */
    private static TextView allergy(BindOldManActivity activity, int row) {
        return (TextView) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.allergyLayout)).getChildAt(row)).getChildAt(0);
    }

    @Test
    public void checksTheFormInOrderThenBindsAndEdits() throws IOException {
        member(newPhone(), "secret1");
        BindOldManActivity add = start(BindOldManActivity.class);
        submitExpecting(add, "请输入姓名");
        type(add, R.id.name, "王大爷");
        // 17 digits, one fewer than the 18-digit number entered next, which passes.
        type(add, R.id.idCardNo, "37060219450101001");
        submitExpecting(add, "请输入正确的身份证号");
        type(add, R.id.idCardNo, "370602194501010011");
        submitExpecting(add, "请输入联系电话");
        type(add, R.id.phone, "13900000001");
        submitExpecting(add, "请选择倾向护工性别");

        click(add, R.id.selectSexLayout);
        View root = add.findViewById(R.id.activity_rootview);
        // The first visible wheel after opening the sex chooser; index 1 gives the 女 checked
        // below.
        wheels(root, new ArrayList<>()).get(0).setValue(1);
        assertTrue(tapText(root, "确定"));
        assertEquals("女", text(add, R.id.selectSex));
        submitExpecting(add, "请选择地址");

        click(add, R.id.selectAreaLayout);
        // Opening the area chooser shows the progress dialog first, so this waits until another
        // dialog is the latest one and the progress dialog has closed.
        waitFor(() -> ShadowDialog.getLatestDialog() != MyProgressDialog.dialog && !MyProgressDialog.dialog.isShowing());
        View picker = dialog();
        List<NumberPicker> area = wheels(picker, new ArrayList<>());
        // Three wheels are expected. Moving the second one to index 1 is expected to produce the
        // address asserted after confirming.
        assertEquals(3, area.size());
        area.get(1).setValue(1);
        tapText(picker, "确定");
        assertEquals("山东省 烟台市 芝罘区", text(add, R.id.selectArea));
        submitExpecting(add, "请输入详细地址");
        type(add, R.id.detailAddr, "南大街1号");
        submitExpecting(add, "请选择老人自理情况");
        check(add, R.id.healthRadioLay1, 1);
        submitExpecting(add, "请选择老人病症");
        check(add, R.id.healthCheckBox1, 0, 1);
        submitExpecting(add, "请选择有无传染病");
        check(add, R.id.healthRadioLay2, 0);
        submitExpecting(add, "请填写过敏史");
        // Tapping "+" adds a second row, so rows 0 and 1 both exist for the two allergies.
        assertTrue(tapText(add.findViewById(R.id.allergyLayout), "+"));
        allergy(add, 0).setText("青霉素");
        allergy(add, 1).setText("海鲜");
        click(add, R.id.submit);
        // The bind goes to the backend, so this waits for the toast instead of reading it at once.
        waitForToast("绑定成功");
        assertTrue(add.isFinishing());
        assertEquals(1000, shadowOf(add).getResultCode());

        // Fetched synchronously through ApiManager. The member is new, so the first entry is the
        // elder just bound.
        OldMan bound = ApiManager.getList(ApiManager.getInstance().oldmanList().execute().body().string(), OldMan.class, "data").get(0);
        BindOldManActivity edit = start(BindOldManActivity.class, new Intent().putExtra("bean", bound));
        assertEquals("王大爷", text(edit, R.id.name));
        assertEquals("370602194501010011", text(edit, R.id.idCardNo));
        assertEquals("女", text(edit, R.id.selectSex));
        assertEquals("山东省 烟台市 芝罘区", text(edit, R.id.selectArea));
        assertEquals("南大街1号", text(edit, R.id.detailAddr));
        assertTrue(checked(edit, R.id.healthRadioLay1, 1) && checked(edit, R.id.healthRadioLay2, 0));
        // Children 0 and 1 were checked in the add flow, and child 3 must have stayed unchecked.
        assertTrue(checked(edit, R.id.healthCheckBox1, 0) && checked(edit, R.id.healthCheckBox1, 1) && !checked(edit, R.id.healthCheckBox1, 3));
        assertEquals(2, ((ViewGroup) edit.findViewById(R.id.allergyLayout)).getChildCount());
        assertEquals("青霉素", allergy(edit, 0).getText().toString());
        assertEquals("海鲜", allergy(edit, 1).getText().toString());
        type(edit, R.id.phone, "13900000009");
        click(edit, R.id.submit);
        waitForToast("修改成功");
        assertEquals(1000, shadowOf(edit).getResultCode());
        List<OldMan> elders = ApiManager.getList(ApiManager.getInstance().oldmanList().execute().body().string(), OldMan.class, "data");
        assertEquals(1, elders.size());
        assertEquals("13900000009", elders.get(0).getPhone());
        // The 女 chosen on the wheel was stored as sex 2 and survives the edit, which changed only
        // the phone.
        assertEquals(2, elders.get(0).getSex());
        assertEquals(bound.getHealth_assessment(), elders.get(0).getHealth_assessment());
    }
}

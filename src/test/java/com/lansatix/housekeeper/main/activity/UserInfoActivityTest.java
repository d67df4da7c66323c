/*
 * Checks the profile screen. An expired token first gives the relogin toast. A fresh member, with
 * a nickname set on the backend and a region preset in MyLocationListenner's static fields, then
 * sees phone, nickname and region. The nickname edit runs UserEditActivity on its own, and its
 * result code is handed back by hand before the profile shows the new name. The birthday is set on
 * the picker's wheels and saved, and finishing leaves result code 2000.
 */
package com.lansatix.housekeeper.main.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.lansatix.housekeeper.AppTest;
import com.lansatix.housekeeper.MyApplication;
import com.lansatix.housekeeper.R;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoActivityTest extends AppTest {

    @Test
    public void showsTheMemberAndChangesNicknameAndBirthday() {
        // Set before any member exists, so the first load can only fail on the token.
        MyApplication.token = "expired";
        start(UserInfoActivity.class);
        waitForToast("token失效,请重新登录");

        String phone = newPhone();
        member(phone, "secret5");
        post("app/api/v1/nickname", "nickname=" + enc("老张"));
        // what a location fix leaves
        MyLocationListenner.province = "山东省";
        MyLocationListenner.city = "青岛市";
        MyLocationListenner.district = "市南区";
        UserInfoActivity info = start(UserInfoActivity.class);
        waitFor(() -> text(info, R.id.phone).equals(phone));
        assertEquals("老张", info.name.getText().toString());
        assertEquals("山东省 青岛市 市南区", info.location.getText().toString());

        click(info, R.id.nameLayout);
        Intent editing = opened(info, UserEditActivity.class);
        UserEditActivity edit = start(UserEditActivity.class, editing);
        assertEquals("老张", edit.infoEdt.getText().toString());
        type(edit, R.id.info_edt, "");
        click(edit, R.id.changeInfo_btn);
        assertEquals("请输入昵称", toast());
        type(edit, R.id.info_edt, "张大爷");
        click(edit, R.id.changeInfo_btn);
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());
        // Robolectric does not pass results between the two activities by itself, so the edit
        // screen's result code is delivered to the profile here.
        shadowOf(info).receiveResult(editing, shadowOf(edit).getResultCode(), null);
        waitFor(() -> info.name.getText().toString().equals("张大爷"));

        click(info, R.id.birthLayout);
        // Wheels 0, 2 and 4 take year, month and day, and the values 1950, 3 and 7 are saved as
        // 1950-03-07.
        ViewGroup wheels = info.findViewById(R.id.timepicker);
        ((NumberPicker) wheels.getChildAt(0)).setValue(1950);
        ((NumberPicker) wheels.getChildAt(2)).setValue(3);
        ((NumberPicker) wheels.getChildAt(4)).setValue(7);
        click(info, R.id.btnSubmit);
        waitForToast("生日修改成功");
        assertEquals("1950-03-07", info.birth.getText().toString());

        info.finish();
        // 2000 is the code the me tab reloads the nickname on.
        assertEquals(2000, shadowOf(info).getResultCode());
    }
}

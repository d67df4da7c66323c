/*
 * Resets a member's password through ForgetPwdActivity and ResetActivity, then proves that the new
 * password logs in. The code typed into the form is read from the backend, and registerCode
 * separates the freshly sent code from the one sent at registration.
 */
package com.lansatix.housekeeper.login.activity;

import android.content.Intent;

import com.lansatix.housekeeper.AppTest;
import com.lansatix.housekeeper.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForgetPwdActivityTest extends AppTest {

    @Test
    public void resetsThePasswordAndBothScreensClose() {
        String phone = newPhone();
        member(phone, "old111");
        String registerCode = backend.lastCode(phone);
        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        click(forget, R.id.getcode_txt);
        assertEquals("请输入手机号", toast());
        // Dropping the first digit leaves ten digits, which fails the format check but not the
        // empty check.
        type(forget, R.id.phone_edt, phone.substring(1));
        click(forget, R.id.getcode_txt);
        assertEquals("请输入正确的手机号", toast());
        type(forget, R.id.phone_edt, phone);
        click(forget, R.id.next_tip_btn);
        assertEquals("请输入验证码", toast());

        click(forget, R.id.getcode_txt);
        // The code request is asynchronous, so this waits until the backend has recorded a code
        // different from the registration one.
        waitFor(() -> !registerCode.equals(backend.lastCode(phone)));
        type(forget, R.id.code_edt, backend.lastCode(phone));
        click(forget, R.id.next_tip_btn);
        Intent next = opened(forget, ResetActivity.class);
        ResetActivity reset = start(ResetActivity.class, next);
        click(reset, R.id.changePwd_btn);
        assertEquals("请输入新密码", toast());
        type(reset, R.id.pwd_edt, "new222");
        click(reset, R.id.changePwd_btn);
        waitForToast("您已成功修改密码");
        assertTrue(reset.isFinishing());
        // ResetActivity's result code is handed back by hand, and ForgetPwdActivity is expected to
        // finish on receiving it.
        shadowOf(forget).receiveResult(next, shadowOf(reset).getResultCode(), null);
        assertTrue(forget.isFinishing());

        // A direct login to the backend with the new password.
        assertTrue(post("appauth", "phone=" + phone + "&password=new222&memberType=1").contains("登录成功"));
    }
}

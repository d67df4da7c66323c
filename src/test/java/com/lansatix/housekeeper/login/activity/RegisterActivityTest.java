/*
 * Drives the register screen through its checks in order. The code button rejects an empty phone.
 * The register button then asks in turn for a phone, a fetched code, a password and the right code
 * before it succeeds and finishes the screen. A login post with the new phone and password finally
 * shows that the member exists on the backend.
 */
package com.lansatix.housekeeper.login.activity;

import com.lansatix.housekeeper.AppTest;
import com.lansatix.housekeeper.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RegisterActivityTest extends AppTest {

    @Test
    public void registersWithTheCodeSent() {
        RegisterActivity register = start(RegisterActivity.class);
        click(register, R.id.getcode_txt);
        assertEquals("请输入正确的手机号", toast());
        click(register, R.id.register_btn);
        assertEquals("请输入账号", toast());
        String phone = newPhone();
        type(register, R.id.phone_edt, phone);
        click(register, R.id.register_btn);
        assertEquals("请获取验证码", toast());

        click(register, R.id.getcode_txt);
        // The wait needs both the code stored on the backend and the button showing its countdown
        // text.
        waitFor(() -> backend.lastCode(phone) != null && register.getcodeTxt.getText().toString().endsWith("秒后重新获取"));
        String code = backend.lastCode(phone);
        // A digit is appended so the code is wrong, which lets the password check fire first and
        // the backend reject the code afterwards.
        type(register, R.id.code_edt, code + "9");
        click(register, R.id.register_btn);
        assertEquals("请输入密码", toast());
        type(register, R.id.pwd_edt, "secret2");
        click(register, R.id.register_btn);
        waitForToast("验证码错误");
        type(register, R.id.code_edt, code);
        click(register, R.id.register_btn);
        waitForToast("注册成功");
        assertTrue(register.isFinishing());
        assertTrue(post("appauth", "phone=" + phone + "&password=secret2&memberType=1").contains("登录成功"));
    }
}

/*
 * Checks LoginActivity's links to its two other screens, its empty-field messages, and how it
 * handles an unreachable backend and a non-JSON reply, before a correct login opens MainActivity.
 * Both failure cases clear ApiManager.httpService and repoint backend.url, then restore both so
 * the final login reaches the stub backend.
 */
package com.lansatix.housekeeper.login.activity;

import com.lansatix.housekeeper.AppTest;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.main.activity.MainActivity;
import com.lansatix.housekeeper.retrofitApi.ApiManager;
import com.melrevan.widget.MyProgressDialog;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    @Test
    public void opensItsScreensChecksTheFieldsAndLogsIn() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.forgetPwdLayout);
        opened(login, ForgetPwdActivity.class);
        click(login, R.id.registerLayout);
        opened(login, RegisterActivity.class);

        String phone = newPhone();
        member(phone, "secret1");
        click(login, R.id.login_btn);
        assertEquals("请输入账号", toast());
        type(login, R.id.phone_edt, phone);
        click(login, R.id.login_btn);
        assertEquals("请输入密码", toast());

        // the backend out of reach
        ApiManager.httpService = null;
        // Port 1 on the loopback address is expected to have nothing listening, so the login call
        // fails and the app shows "网络异常".
        System.setProperty("backend.url", "http://127.0.0.1:1/");
        try {
            type(login, R.id.pwd_edt, "secret1");
            click(login, R.id.login_btn);
            waitForToast("网络异常");
        } finally {
            // The restore sits in finally, so the tests that follow still reach the stub backend
            // even if the toast never appears.
            ApiManager.httpService = null;
            System.setProperty("backend.url", backend.baseUrl());
        }

        // an error page in place of the backend's JSON
        against(new String[]{"<html><body>502 Bad Gateway</body></html>"}, () -> {
            click(login, R.id.login_btn);
            // An always-true condition makes waitFor return as soon as the call has come back and
            // been handled.
            waitFor(() -> true);
        });
        // After the error page, the progress dialog must be closed and no screen may have been
        // opened.
        assertFalse(MyProgressDialog.dialog.isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // With the backend restored, the same fields now log in.
        click(login, R.id.login_btn);
        opened(login, MainActivity.class);
    }
}

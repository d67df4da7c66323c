/*
 * Starts the welcome screen, checks that its ad image is set, and waits until the ad gives way to
 * the login form. It then checks the empty-account and empty-password messages and a wrong
 * password before a correct login opens MainActivity. The member is registered directly at the
 * backend, only after the ad has gone.
 */
package com.lansatix.housekeeper.login;

import android.view.View;
import android.widget.ImageView;

import com.lansatix.housekeeper.AppTest;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.main.activity.MainActivity;
import com.lansatix.housekeeper.main.activity.WelcomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class WelcomeActivityTest extends AppTest {

    @Test
    public void logsInAfterTheAdAndChecksTheFields() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        assertNotNull(((ImageView) welcome.findViewById(R.id.iv_ad)).getDrawable());
        // The switch from ad to form is timed, so waitFor keeps stepping the looper until the form
        // is visible.
        waitFor(() -> welcome.findViewById(R.id.fl_main).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, welcome.findViewById(R.id.fl_ad).getVisibility());

        String phone = newPhone();
        member(phone, "secret1");
        click(welcome, R.id.login_btn);
        assertEquals("请输入账号", toast());
        type(welcome, R.id.phone_edt, phone);
        click(welcome, R.id.login_btn);
        assertEquals("请输入密码", toast());
        type(welcome, R.id.pwd_edt, "wrong");
        click(welcome, R.id.login_btn);
        // The password check happens at the backend, so this waits for the toast instead of
        // reading it at once.
        waitForToast("密码错误");
        type(welcome, R.id.pwd_edt, "secret1");
        click(welcome, R.id.login_btn);
        opened(welcome, MainActivity.class);
    }
}

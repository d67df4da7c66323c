/*
 * Collects a phone number, verification code and password for sign-up. Tapping the get-code text
 * asks the presenter for a code and starts a background thread that posts a countdown from 60 to 0
 * through a handler. The handler updates the text each second and reopens code requests at zero.
 * The register button checks that all three fields are filled and passes them to the presenter,
 * which reports success through register(String). The static isClicks flag and the runHandler flag
 * are shared by the click handler, the countdown thread, the handler and onDestroy.
 */
package com.lansatix.housekeeper.login.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jereibaselibrary.tools.JRBarUtils;
import com.jereibaselibrary.tools.JRStringUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.login.model.Customer;
import com.lansatix.housekeeper.login.model.ForgetPwd;
import com.lansatix.housekeeper.login.presenter.LoginPresenter;
import com.lansatix.housekeeper.login.view.LoginView;

import java.lang.ref.WeakReference;

public class RegisterActivity extends BaseActivity implements LoginView {


    EditText phoneEdt;
    EditText codeEdt;
    public TextView getcodeTxt;
    EditText pwdEdt;

    Button registerBtn;

    /**
     * Static, so the flag outlives any one instance. It is false while a countdown runs and set
     * back to true at zero and in onDestroy.
     */
    static boolean isClicks = true;  //是否可以发送验证码
    /**
     * The countdown thread reads this on every loop; clearing it in onDestroy ends the loop within
     * about a second.
     */
    private boolean runHandler = true;
    LoginPresenter loginPresenter = new LoginPresenter(this);
    CustomHandler customHandler = new CustomHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JRBarUtils.hideStatusBar(this);
        setContentView(R.layout.activity_register);
        ButterKnife.inject(this);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getcode_txt:
                if (JRStringUtils.isEmpty(phoneEdt.getText().toString())) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                // While a countdown is running, further taps are ignored, with no message.
                if (isClicks) {
                    isClicks = false;
                    loginPresenter.getRegisterCode(phoneEdt.getText().toString(), "0");

                    // 60秒倒计时，每秒通知一次
                    new Thread() {
                        @Override
                        public void run() {
                            // Sends 61 messages, from 60 down to 0, one second apart; each
                            // message's what field carries the seconds left.
                            int thisTime = 60;
                            while (thisTime >= 0 && runHandler) {
                                try {
                                    Message msg = Message.obtain();
                                    msg.what = thisTime;
                                    customHandler.sendMessage(msg);
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                thisTime--;
                            }
                        }
                    }.start();
                }

                break;
            case R.id.register_btn:
                // Fields are checked in the order phone, code, password. The first empty one shows
                // its prompt and nothing is sent.
                if (JRStringUtils.isEmpty(phoneEdt.getText().toString())) {
                    showMessage("请输入账号");
                    return;
                }
                if (JRStringUtils.isEmpty(codeEdt.getText().toString())) {
                    showMessage("请获取验证码");
                    return;
                }
                if (JRStringUtils.isEmpty(pwdEdt.getText().toString())) {
                    showMessage("请输入密码");
                    return;
                }
                loginPresenter.register( phoneEdt.getText().toString(),codeEdt.getText().toString(),pwdEdt.getText().toString());
                break;
        }
    }

    @Override
    public void login(Customer customer) {

    }

    @Override
    public void registerCode() {

    }

    @Override
    public void forgetCodeVerify(ForgetPwd forgetPwd) {

    }

    @Override
    public void forgetPwdChange() {

    }

    /**
     * The only presenter callback this screen acts on: it shows a success toast and closes.
     */
    @Override
    public void register(String msg) {
        showMessage("注册成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        runHandler = false;
        isClicks = true;
    }

    /**
     * Holds the activity weakly so queued countdown messages do not keep a destroyed activity
     * alive. Messages that arrive after it is collected are ignored.
     */
    private static class CustomHandler extends Handler {
        private final WeakReference<RegisterActivity> mTarget;

        CustomHandler(RegisterActivity activity) {
            mTarget = new WeakReference<>(activity);
        }

        @SuppressLint("StringFormatMatches")
        @Override
        public void handleMessage(Message msg) {
            RegisterActivity activity = mTarget.get();
            if (activity != null) {
                // A what above zero fills the countdown format string, so 45 shows the string with
                // 45 in it. Zero shows the retry text and allows a new code request.
                if (msg.what > 0) {
                    activity.getcodeTxt.setText(String.format(activity.getResources().getString(R.string.str_count_down), msg.what));
                } else {
                    activity.getcodeTxt.setText("重新获取");
                    isClicks = true;
                }
            }
        }
    }
}

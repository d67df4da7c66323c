/*
 * Runs the first step of password recovery. It requests an SMS code for an 11-digit phone number,
 * runs a 60-second countdown on the get-code label, and verifies the phone and code through
 * LoginPresenter. A successful verification opens ResetActivity with the returned ForgetPwd. A
 * background thread posts one message per second to a Handler that holds the activity weakly and
 * updates the label. The isClicks flag blocks a second request until the countdown reaches zero or
 * the activity is destroyed.
 */
package com.lansatix.housekeeper.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jereibaselibrary.tools.JRStringUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.login.model.Customer;
import com.lansatix.housekeeper.login.model.ForgetPwd;
import com.lansatix.housekeeper.login.presenter.LoginPresenter;
import com.lansatix.housekeeper.login.view.LoginView;
import com.lansatix.housekeeper.utils.IntentUtils;

import java.lang.ref.WeakReference;

public class ForgetPwdActivity extends BaseActivity  implements LoginView {

    EditText phoneEdt;
    EditText codeEdt;
    TextView getcodeTxt;
    /**
     * Read by the countdown thread before each tick. onDestroy sets it to false so the thread
     * leaves its loop.
     */
    private boolean runHandler = true;
    private LoginPresenter presenter;
    /**
     * Static, so it is shared by every instance of this activity. It is reset to true when the
     * countdown ends and in onDestroy so a new screen can request a code again.
     */
    private static boolean isClicks = true;
    private CustomHandler customHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.inject(this);
        presenter = new LoginPresenter(this);
        customHandler = new CustomHandler(this);
    }

    /**
     * Static with a WeakReference so queued countdown messages do not keep a destroyed activity
     * alive. Messages that arrive after the activity is collected are ignored.
     */
    private static class CustomHandler extends Handler {
        private final WeakReference<ForgetPwdActivity> mTarget;

        CustomHandler(ForgetPwdActivity forgetPwdActivity) {
            mTarget = new WeakReference<ForgetPwdActivity>(forgetPwdActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            ForgetPwdActivity target = mTarget.get();
            if (target != null) {
                // msg.what carries the seconds left. For example, 42 is formatted into
                // str_count_down, while 0 restores the retry label and re-enables requests.
                if (msg.what > 0) {
                    target.getcodeTxt.setText(String.format(target.getResources().getString(R.string.str_count_down), msg.what));
                } else {
                    target.getcodeTxt.setText("重新获取");
                    isClicks = true;
                }
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getcode_txt:
                if (JRStringUtils.isEmpty(phoneEdt.getText().toString())) {
                    showMessage("请输入手机号");
                } else if (phoneEdt.getText().toString().length() != 11) {
                    showMessage("请输入正确的手机号");
                } else if (isClicks) {
                    isClicks = false;
                    presenter.getRegisterCode(phoneEdt.getText().toString(), "1");
                    new Thread() {
                        @Override
                        public void run() {
                            // Counts from 60 down to 0, which posts 61 messages about one second
                            // apart. A break on runHandler skips the final 0 message, which is why
                            // onDestroy also resets isClicks.
                            for (int i = 60; i >= 0; i--) {
                                try {
                                    if (runHandler) {
                                        Message message = Message.obtain();
                                        message.what = i;
                                        customHandler.sendMessage(message);
                                        sleep(1000);
                                    } else {
                                        break;
                                    }
                                } catch (InterruptedException e) {
                                    // An interrupt only cuts that second's sleep short. The loop
                                    // goes on with the next value.
                                    e.printStackTrace();
                                }

                            }
                        }
                    }.start();
                }
                break;
            case R.id.next_tip_btn:
                if (JRStringUtils.isEmpty(phoneEdt.getText().toString())) {
                    showMessage("请输入手机号");
                } else if (phoneEdt.getText().toString().length() != 11) {
                    showMessage("请输入正确的手机号");
                } else if (JRStringUtils.isEmpty(codeEdt.getText().toString())) {
                    showMessage("请输入验证码");
                } else {
                    presenter.forgetPwdCodeVerify(phoneEdt.getText().toString(), codeEdt.getText().toString());
                }
                break;
        }
    }

    @Override
    public void registerCode() {

    }

    @Override
    public void register(String msg) {

    }

    @Override
    public void login(Customer customer) {

    }

    @Override
    public void forgetCodeVerify(ForgetPwd forgetPwd) {
        // Called by the presenter after the code is verified. It passes the ForgetPwd result on
        // under the key "data".
        IntentUtils.intentClass(this, ResetActivity.class, "data", forgetPwd);
    }

    @Override
    public void forgetPwdChange() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with result code 2000 closes this screen. Any other result leaves it
        // open.
        if (requestCode == 0 && resultCode == 2000) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown thread's loop and re-enables code requests for the next instance.
        runHandler = false;
        isClicks = true;
    }
}

/*
 * Login screen that checks that account and password are not empty and passes them to
 * LoginPresenter.doLogin. A successful login comes back through login(Customer) and opens
 * MainActivity. The forgot-password and register areas open their own screens. The other LoginView
 * callbacks are left empty here.
 */
package com.lansatix.housekeeper.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.jereibaselibrary.tools.JRBarUtils;
import com.jereibaselibrary.tools.JRStringUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.login.model.Customer;
import com.lansatix.housekeeper.login.model.ForgetPwd;
import com.lansatix.housekeeper.login.presenter.LoginPresenter;
import com.lansatix.housekeeper.login.view.LoginView;
import com.lansatix.housekeeper.main.activity.MainActivity;
import com.lansatix.housekeeper.utils.IntentUtils;

public class LoginActivity extends BaseActivity implements LoginView {

    /**
     * Created in onCreate with this activity as its view, so its login result returns through
     * login(Customer).
     */
    LoginPresenter loginPresenter;
    EditText phoneEdt;
    EditText pwdEdt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JRBarUtils.hideStatusBar(this);
        setContentView(R.layout.activity_login);
        ButterKnife.inject(this);
        loginPresenter = new LoginPresenter(this);
        // Puts the cursor after any text already in the phone field.
        phoneEdt.setSelection(phoneEdt.getText().length());

    }

    @Override
    public void registerCode() {

    }

    @Override
    public void register(String msg) {

    }

    @Override
    public void login(Customer customer) {
        // Opens MainActivity with request code 0 through BaseActivity's overload that takes an
        // animation.
        startActivityForResult(new Intent(this,MainActivity.class),0,BaseAnimation.FADE);
    }

    @Override
    public void forgetCodeVerify(ForgetPwd forgetPwd) {

    }

    @Override
    public void forgetPwdChange() {

    }

    /**
     * Only forgetPwdLayout and registerLayout reach this overload. Any other id falls through
     * without action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forgetPwdLayout:
                IntentUtils.intentClass(this,ForgetPwdActivity.class);
                break;
            case R.id.registerLayout:
                IntentUtils.intentClass(this,RegisterActivity.class);
                break;
        }
    }

    /**
     * The account is checked before the password, so only the first missing field is reported. The
     * presenter is called only when both are non-empty.
     */
    public void onViewClicked() {
        if (JRStringUtils.isEmpty(phoneEdt.getText().toString())) {
            showMessage("请输入账号");
        } else if (JRStringUtils.isEmpty(pwdEdt.getText().toString())) {
            showMessage("请输入密码");
        } else {
            loginPresenter.doLogin(phoneEdt.getText().toString(), pwdEdt.getText().toString());
        }
    }
}

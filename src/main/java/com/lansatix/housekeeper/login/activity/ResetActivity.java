/*
 * Sets a new password at the end of the forgot-password flow. The ForgetPwd stored under "data" in
 * the launching intent supplies the phone and expire values, and the button sends them with the
 * typed password to the presenter. On success the screen shows a toast, sets result code 2000 and
 * finishes.
 */
package com.lansatix.housekeeper.login.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.jereibaselibrary.tools.JRStringUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.login.model.Customer;
import com.lansatix.housekeeper.login.model.ForgetPwd;
import com.lansatix.housekeeper.login.presenter.LoginPresenter;
import com.lansatix.housekeeper.login.view.LoginView;
import com.lansatix.housekeeper.utils.IntentUtils;

public class ResetActivity extends BaseActivity implements LoginView {



    EditText pwdEdt;

    private LoginPresenter loginPresenter = new LoginPresenter(this);
    private ForgetPwd forgetPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset);
        ButterKnife.inject(this);
        forgetPwd=(ForgetPwd) IntentUtils.getBundleData(this,"data");
    }


    public void onViewClicked() {
       // With no ForgetPwd in the intent, the button does nothing.
       if(forgetPwd!=null){
           if(JRStringUtils.isEmpty(pwdEdt.getText().toString())){
               showMessage("请输入新密码");
               return;
           }
           // expire becomes a string by concatenation, so 300 gives "300". The same password text
           // fills both the third and the fourth arguments.
           loginPresenter.forgetPwdChange(forgetPwd.getPhone(),forgetPwd.getExpire()+"",pwdEdt.getText().toString(),pwdEdt.getText().toString());
       }
    }

    @Override
    public void login(Customer customer) {

    }

    @Override
    public void register(String msg) {

    }

    @Override
    public void registerCode() {

    }

    @Override
    public void forgetCodeVerify(ForgetPwd forgetPwd) {

    }

    @Override
    public void forgetPwdChange() {
        showMessage("您已成功修改密码");
        setResult(2000);
        finish();
    }
}

/*
 * Shows an ad frame that, after a short pause, narrows away and is replaced by a login form that
 * widens out from the center. onCreate binds the views and shows the ad frame, then has a
 * background thread wait 800 ms before starting the shrink on the UI thread. The shrink's end
 * listener swaps which frame is visible and expands the newly shown one. The login button checks
 * both fields before calling LoginPresenter, and two other rows open the forgot-password and
 * register screens.
 */
package com.lansatix.housekeeper.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jereibaselibrary.tools.JRStringUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.login.activity.ForgetPwdActivity;
import com.lansatix.housekeeper.login.activity.RegisterActivity;
import com.lansatix.housekeeper.login.model.Customer;
import com.lansatix.housekeeper.login.model.ForgetPwd;
import com.lansatix.housekeeper.login.presenter.LoginPresenter;
import com.lansatix.housekeeper.login.view.LoginView;
import com.lansatix.housekeeper.utils.IntentUtils;

/**
 * 欢迎页
 */
public class WelcomeActivity extends BaseActivity implements LoginView {

    ImageView ivAd;
    FrameLayout flAd;
    FrameLayout flMain;
    EditText phoneEdt;
    EditText pwdEdt;

    LoginPresenter loginPresenter = new LoginPresenter(this);

    /**
     * Scales width from full to zero while height stays full, pivoting on the center of the
     * parent, so the view narrows toward its middle; expandAnimation does the same in reverse.
     */
    private ScaleAnimation shrinkAnimation = new ScaleAnimation(1.0f, 0f, 1.0f, 1.0f, ScaleAnimation.RELATIVE_TO_PARENT, 0.5f, ScaleAnimation.RELATIVE_TO_PARENT, 0.5f);//定义缩小动画特效
    private ScaleAnimation expandAnimation = new ScaleAnimation(0f, 1.0f, 1.0f, 1.0f, ScaleAnimation.RELATIVE_TO_PARENT, 0.5f, ScaleAnimation.RELATIVE_TO_PARENT, 0.5f);//定义放大动画特效

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Injection has to happen before showView1, which reads flAd and flMain and would hit null
        // fields otherwise.
        ButterKnife.inject(this);
        showView1();
        shrinkAnimation.setDuration(500);//设置动画持续时间
        expandAnimation.setDuration(500);
        shrinkAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the ad frame is showing, the shrink has just played on it, so the form
                // takes its place and expands; otherwise the ad frame is brought back the same
                // way.
                if (flAd.getVisibility() == View.VISIBLE) {
                    flAd.setAnimation(null);
                    showView2();
                    flMain.startAnimation(expandAnimation);//开始动画
                } else {
                    flMain.setAnimation(null);
                    showView1();
                    flAd.startAnimation(expandAnimation);
                }
            }
        });
        // The 800 ms wait runs off the UI thread so the screen keeps drawing, and an interrupt
        // only prints the trace and starts the animation early. The animation itself is started
        // through runOnUiThread because views may only be touched on the UI thread.
        new Thread(() -> {
            try {
                Thread.sleep(800);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            runOnUiThread(() -> {
                flAd.startAnimation(shrinkAnimation);
            });
        }).start();
    }

    @Override
    public void login(Customer customer) {
        // The customer argument is unused; MainActivity is started with request code 0 and a fade
        // transition.
        startActivityForResult(new Intent(this, MainActivity.class), 0, BaseAnimation.FADE);
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.forgetPwdLayout:
                IntentUtils.intentClass(this,ForgetPwdActivity.class);
                break;
            case R.id.registerLayout:
                IntentUtils.intentClass(this,RegisterActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The account field is checked before the password, so only the first empty one is reported,
     * and doLogin runs only when both hold text.
     */
    public void onViewClicked() {
        if(JRStringUtils.isEmpty(phoneEdt.getText().toString())){
            showMessage("请输入账号");
        }else if(JRStringUtils.isEmpty(pwdEdt.getText().toString())){
            showMessage("请输入密码");
        }else
            loginPresenter.doLogin(phoneEdt.getText().toString(),pwdEdt.getText().toString());
    }

    @Override
    public void finish() {
        super.finish();
        finish(0);
        startAnimation(BaseAnimation.FADE);
    }

    @Override
    public void forgetCodeVerify(ForgetPwd forgetPwd) {

    }

    @Override
    public void forgetPwdChange() {

    }

    @Override
    public void register(String msg) {

    }

    @Override
    public void registerCode() {

    }

    private void showView1() {
        flAd.setVisibility(View.VISIBLE);
        flMain.setVisibility(View.GONE);
    }

    private void showView2() {
        flAd.setVisibility(View.GONE);
        flMain.setVisibility(View.VISIBLE);
        // Puts the cursor after any text already in the phone field; for a four-character entry,
        // the selection index is 4.
        phoneEdt.setSelection(phoneEdt.getText().toString().length());
    }
}

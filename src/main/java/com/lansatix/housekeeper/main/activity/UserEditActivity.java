/*
 * Nickname editor. The current value arrives as the "name" Intent extra and fills the edit box.
 * The button submits non-empty text through UerPresenter.changeName. When the presenter calls
 * changeName back, the screen shows success, sets result code 1000 and finishes.
 */
package com.lansatix.housekeeper.main.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jereibaselibrary.tools.JRStringUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.login.model.User;
import com.lansatix.housekeeper.main.presenter.UerPresenter;
import com.lansatix.housekeeper.main.view.UserView;

public class UserEditActivity extends BaseActivity implements UserView {
    @InjectView(R.id.info_edt)
    EditText infoEdt;
    @InjectView(R.id.changeInfo_btn)
    Button changeInfoBtn;

    private UerPresenter uerPresenter = new UerPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_edit);
        ButterKnife.inject(this);

        // A missing extra gives null, which leaves the box empty.
        infoEdt.setText(getIntent().getStringExtra("name"));
        // Puts the cursor after the existing text so typing appends to it.
        infoEdt.setSelection(infoEdt.getText().length());
        changeInfoBtn.setOnClickListener(v -> {
            if (JRStringUtils.isEmpty(infoEdt.getText().toString())) {
                showMessage("请输入昵称");
            } else {
                uerPresenter.changeName(infoEdt.getText().toString());
            }
        });
    }

    @Override
    public void changeName() {
        showMessage("修改成功");
        // 1000 is the result code UserInfoActivity.onActivityResult checks for before it reloads
        // the user info.
        setResult(1000);
        finish();
    }

    /**
     * changeBirth and loadUserInfo belong to UserView; this screen does nothing with them.
     */
    @Override
    public void changeBirth() {

    }

    @Override
    public void loadUserInfo(User userInfo) {

    }
}

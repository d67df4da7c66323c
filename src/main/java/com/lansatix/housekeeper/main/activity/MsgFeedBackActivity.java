/*
 * Feedback form. The login_btn button sends the typed message through UerPresenter. When the
 * presenter calls feedBack, the screen shows a confirmation and finishes.
 */
package com.lansatix.housekeeper.main.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jereibaselibrary.tools.JRStringUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.main.presenter.UerPresenter;
import com.lansatix.housekeeper.main.view.FeedBackView;

public class MsgFeedBackActivity extends BaseActivity implements FeedBackView {
    @InjectView(R.id.editMsg)
    EditText editMsg;
    /**
     * Built with this activity as its FeedBackView, so the presenter reports back through
     * feedBack.
     */
    UerPresenter userPre = new UerPresenter(this);



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_feed_back);
        ButterKnife.inject(this);
    }

    @OnClick(R.id.login_btn)
    public void onViewClicked() {
        // Empty input is rejected locally with a prompt and no request is sent;
        // JRStringUtils.isEmpty decides what counts as empty.
        if (JRStringUtils.isEmpty(editMsg.getText().toString())){
            showMessage("请输入留言反馈");
            return;
        }
        userPre.feedBack(editMsg.getText().toString());
    }

    @Override
    public void feedBack() {
        showMessage("提交成功");
        finish();
    }
}

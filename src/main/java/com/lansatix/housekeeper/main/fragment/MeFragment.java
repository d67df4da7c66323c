/*
 * Shows the signed-in user's avatar and nickname on the profile tab and routes taps on its menu
 * rows. onCreateView inflates fragment_me, binds the views, then asks the presenter for user info.
 * loadUserInfo is the UserView callback that fills the avatar and nickname. The user info screen
 * is opened with request code 0, and a result of 2000 on that code repeats the fetch so edits show
 * up.
 */
package com.lansatix.housekeeper.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jereibaselibrary.image.JRSetImage;
import com.ixsaro.base.fragment.BaseFragment;
import com.melrevan.widget.CircleImageView;
import com.lansatix.housekeeper.MyApplication;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.bindoldman.activity.OldManListActivity;
import com.lansatix.housekeeper.login.model.User;
import com.lansatix.housekeeper.main.activity.MsgFeedBackActivity;
import com.lansatix.housekeeper.main.activity.UserInfoActivity;
import com.lansatix.housekeeper.main.presenter.UerPresenter;
import com.lansatix.housekeeper.main.view.UserView;
import com.lansatix.housekeeper.utils.IntentUtils;

public class MeFragment extends BaseFragment implements UserView{

    /**
     * Built at field initialization with this fragment as its UserView, before any view exists.
     * getUserInfo is only called after binding.
     */
    private UerPresenter uerPresenter = new UerPresenter(this);
    @InjectView(R.id.headImg)
    CircleImageView headImg;
    @InjectView(R.id.vipLevel)
    TextView vipLevel;
    @InjectView(R.id.nickName)
    TextView nickName;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // Binding must come before getUserInfo so headImg and nickName are set when loadUserInfo
        // runs.
        ButterKnife.inject(this, view);
        uerPresenter.getUserInfo();
        return view;
    }
    /**
     * Required by UserView and left empty here, as is changeName below.
     */
    @Override
    public void changeBirth() {

    }

    @Override
    public void changeName() {

    }

    /**
     * The id list must match the injector's listeners. Ids without code in their branch below,
     * such as vipLayout, do nothing when tapped.
     */
    @OnClick({R.id.headImg, R.id.vipLayout, R.id.rechargeLayout, R.id.walletLayout, R.id.personDataLayout, R.id.shopLayout, R.id.oldBindLayout, R.id.hardBindLayout, R.id.messageLayout, R.id.exitLayout,R.id.nameLayout,R.id.getNurse,R.id.aboutUs,R.id.invoiceLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headImg:
                // Request code 0 is what onActivityResult checks before deciding to reload.
                startActivityForResult(new Intent(getActivity(), UserInfoActivity.class), 0);
                break;
            case R.id.vipLayout:
                break;
            case R.id.rechargeLayout:
                break;
            case R.id.walletLayout:
                break;
            case R.id.personDataLayout:
                break;
            case R.id.shopLayout:
                break;
            case R.id.oldBindLayout:
                IntentUtils.intentClass(getActivity(), OldManListActivity.class);
                break;
            case R.id.hardBindLayout:
                break;
            case R.id.messageLayout:
                IntentUtils.intentClass(getActivity(), MsgFeedBackActivity.class);
                break;
            case R.id.exitLayout:
                // Only the confirm button clears MyApplication.token and finishes the host
                // activity; the cancel button is given no listener.
                showAlertDialog("提示", "确认退出登录吗？", "确认", v -> {
                    MyApplication.token = "";
                    getActivity().finish();
                }, "取消",null);
                break;
            case R.id.nameLayout:
                startActivityForResult(new Intent(getActivity(), UserInfoActivity.class), 0);
                break;
            case R.id.getNurse:
                showMessage("暂未开放，敬请期待");
                break;
            case R.id.aboutUs:
                showMessage("暂未开放，敬请期待");
                break;
            case R.id.invoiceLayout:
                showMessage("如需开具发票，请联系客服");
                break;
        }
    }

    @Override
    public void loadUserInfo(User user) {
        // A null user leaves the views as they were. An empty nickname shows the placeholder text;
        // any other nickname is shown as is.
        if (user != null) {
            JRSetImage.setNetWorkImage(getActivity(), user.getFace_img(), headImg);
            nickName.setText(user.getNickname().equals("") ? "未设置" : user.getNickname());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 with result 2000 triggers a reload. For example, returning from
        // UserInfoActivity with 2000 refetches the user, while any other pair is ignored.
        switch (requestCode) {
            case 0:
                switch (resultCode){
                    case 2000:
                        uerPresenter.getUserInfo();
                        break;
                }
                break;
            default:
                break;
        }
    }
}

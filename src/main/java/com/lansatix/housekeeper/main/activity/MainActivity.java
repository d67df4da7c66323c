/*
 * Main screen. onCreate binds the views, asks ServicePresenter for the default OldMan, colours the
 * top strip and sets up three tabs. FragmentTranslateManager ties the radio group to a fragment
 * list kept in the same order as the tab texts. A tab listener restyles the top strip and status
 * bar for each position. If the presenter reports no OldMan, a dialog offers to open
 * BindOldManActivity. The back key does not close the screen at once: two presses within 2000 ms
 * finish every activity and end the process.
 */
package com.lansatix.housekeeper.main.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixsaro.base.activity.BaseActivity;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.bindoldman.activity.BindOldManActivity;
import com.lansatix.housekeeper.bindoldman.model.OldMan;
import com.lansatix.housekeeper.login.dialog.BindingOldManDialog;
import com.lansatix.housekeeper.main.fragment.MainHomeFragment;
import com.lansatix.housekeeper.main.fragment.MeFragment;
import com.lansatix.housekeeper.main.fragment.OrderFragment;
import com.lansatix.housekeeper.service.model.PreparePay;
import com.lansatix.housekeeper.service.model.WxPay;
import com.lansatix.housekeeper.service.presenter.ServicePresenter;
import com.lansatix.housekeeper.service.view.SubmitOrderView;
import com.lansatix.housekeeper.utils.IntentUtils;
import com.lansatix.housekeeper.widget.FragmentTranslateManager;
import com.lansatix.housekeeper.widget.MainRadioGrop;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity implements SubmitOrderView {
    @InjectView(R.id.alarm_top)
    TextView alarmTop;
    @InjectView(R.id.radio_group)
    MainRadioGrop radioGroup;

    /**
     * The three fragments are created with the activity and kept in fields. Tab switches reuse the
     * same instances, and the order tab's listener can reach orderFragment.orderListView.
     */
    MainHomeFragment mainHomeFragment = new MainHomeFragment();
    OrderFragment orderFragment = new OrderFragment();
    MeFragment meFragment = new MeFragment();
    /**
     * Built with this activity as its SubmitOrderView, so results come back through getDefaultAddr
     * and the payment callbacks below.
     */
    private ServicePresenter servicePresenter = new ServicePresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // alarmTop and radioGroup stay null until this injection runs, so it must come before any
        // line that touches them.
        ButterKnife.inject(this);
        servicePresenter.getDefaultOldMan();
        alarmTop.setBackgroundColor(getResources().getColor(R.color.main_banner_color));
        //设置状态栏
        setAndroidNativeLightStatusBar(this, true);
        initBottomNavig();
    }

    FragmentTranslateManager fragmentTranslateManager = new FragmentTranslateManager();

    private void initBottomNavig() {
        final String[] tabTexts = {"首页", "订单", "我"};
        // Tab texts and the three navigation drawables are matched by index: 0 home, 1 orders, 2
        // me.
        radioGroup.setTabTexts(tabTexts, R.drawable.bg_homepage_radiobtn_selector, new int[]{
                R.drawable.bg_main_navig_shape, R.drawable.bg_order_navig_shape, R.drawable.bg_me_navig_shape
        });
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(mainHomeFragment);
        fragmentList.add(orderFragment);
        fragmentList.add(meFragment);
        // Fragments are added in the same order as the tab texts and the positions handled in the
        // listener below.
        fragmentTranslateManager.init(radioGroup, getSupportFragmentManager(), fragmentList, R.id.fragment_main);
        fragmentTranslateManager.setTabSelectedListener(position -> {
            switch (position) {
                case 0:
                    alarmTop.setVisibility(View.VISIBLE);
                    alarmTop.setBackground(getResources().getDrawable(R.color.main_banner_color));
                    setAndroidNativeLightStatusBar(this, true);
                    break;
                case 1:
                    alarmTop.setVisibility(View.VISIBLE);
                    alarmTop.setBackground(getResources().getDrawable(R.color.white));
                    setAndroidNativeLightStatusBar(this, true);
                    // orderListView can still be null if the order fragment has not built its view
                    // yet, so a refresh is only started once it exists.
                    if (orderFragment.orderListView != null) {
                        orderFragment.orderListView.setRefreshing(true);
                    }
                    break;
                case 2:
                    // The me tab hides the strip completely and passes false for the status bar,
                    // unlike the other two tabs.
                    alarmTop.setVisibility(View.GONE);
                    setAndroidNativeLightStatusBar(this, false);
                    break;
            }
        });
        // The fragment_flag extra from the launching Intent picks the starting tab, defaulting to
        // 0 (home). It is applied only after the listener has been registered.
        int fragmentFlag = getIntent().getIntExtra("fragment_flag", 0);
        radioGroup.setChecked(fragmentFlag);
    }

    @Override
    public void getDefaultAddr(OldMan oldMan) {
        // Only a null OldMan brings up the binding dialog; a non-null one is ignored here.
        if (oldMan == null) {
            BindingOldManDialog dialog = new BindingOldManDialog(this, this);
            dialog.setOnConfirmDialogListener(() -> {
                IntentUtils.intentClass(this, BindOldManActivity.class);
            });
            dialog.show();
        }
    }

    /**
     * getPayData, wxPayResult and wxPaySuccess are required by SubmitOrderView; this screen takes
     * no action on them.
     */
    @Override
    public void getPayData(PreparePay preparePay) {

    }

    @Override
    public void wxPayResult(WxPay wxPay) {

    }

    @Override
    public void wxPaySuccess() {

    }

    // 退出应用
    private long exitTime = 0;   //上次按返回键的时间

    /**
     * For the back key, super.onKeyDown is skipped, so the default back handling does not run;
     * exit() decides what happens instead.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // exitTime starts at 0, so the first press always shows the prompt. Example: a press at
        // 10000 ms stores 10000; a second press at 11500 gives 1500, which is not over 2000, so
        // the app quits. A second press at 12500 would give 2500 and start a new window instead.
        if (System.currentTimeMillis() - exitTime > 2000) {
            showMessage("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            execQuitSystem();
        }
    }

    public void execQuitSystem() {
        try {
            // finishAllActivity closes the activities first, then System.exit ends the process;
            // any exception is only printed.
            finishAllActivity();//finish所有activity
            System.exit(0);//退出程序
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

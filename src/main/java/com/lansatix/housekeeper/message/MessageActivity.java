/*
 * Shows a message screen with a CommonTabLayout. It creates one tab for each label in a fixed
 * array, wrapping each label in a TabEntity before passing the list to the layout.
 */
package com.lansatix.housekeeper.message;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ixsaro.base.activity.BaseActivity;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.main.model.TabEntity;

import java.util.ArrayList;

/**
 *  * Description:消息
 */

public class MessageActivity extends BaseActivity {


    @InjectView(R.id.slideLayout)
    CommonTabLayout slideLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // This must follow setContentView so the views exist. It must also come before any use of
        // slideLayout, which stays null until injection fills it.
        ButterKnife.inject(this);
        String stringArray[] ={"消息通知", "系统通知"};
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // The number of tabs follows the array length, here two, so adding a label adds a tab.
        for (int i = 0; i < stringArray.length; i++) {
            mTabEntities.add(new TabEntity(stringArray[i]));
        }
        slideLayout.setTabData(mTabEntities);
        slideLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }
}

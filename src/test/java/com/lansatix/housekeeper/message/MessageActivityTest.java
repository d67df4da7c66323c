/*
 * Checks that the message screen's CommonTabLayout has two titled tabs, with the first one
 * selected. It also checks that clicking the second tab view, reached as a child of the layout's
 * first child, selects that tab.
 */
package com.lansatix.housekeeper.message;

import android.view.ViewGroup;

import com.flyco.tablayout.CommonTabLayout;
import com.lansatix.housekeeper.AppTest;
import com.lansatix.housekeeper.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MessageActivityTest extends AppTest {

    @Test
    public void showsItsTwoTabs() {
        MessageActivity messages = start(MessageActivity.class);
        CommonTabLayout tabs = messages.findViewById(R.id.slideLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("消息通知", tabs.getTitleView(0).getText().toString());
        assertEquals("系统通知", tabs.getTitleView(1).getText().toString());
        assertEquals(0, tabs.getCurrentTab());
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(1, tabs.getCurrentTab());
    }
}

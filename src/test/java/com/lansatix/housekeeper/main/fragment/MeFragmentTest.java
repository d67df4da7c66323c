/*
 * Walks the me tab of the main screen. It clicks the third bottom tab, finds the visible
 * MeFragment and waits for the nickname set on the backend. Four entries must each open their
 * screen. A result of 2000 from UserInfoActivity makes the tab reload a nickname changed
 * meanwhile. Three entries that are not offered only toast. Exit asks first: cancel keeps the
 * activity, while confirm finishes it and empties the token.
 */
package com.lansatix.housekeeper.main.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.lansatix.housekeeper.AppTest;
import com.lansatix.housekeeper.MyApplication;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.bindoldman.activity.OldManListActivity;
import com.lansatix.housekeeper.main.activity.MainActivity;
import com.lansatix.housekeeper.main.activity.MsgFeedBackActivity;
import com.lansatix.housekeeper.main.activity.UserInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeFragmentTest extends AppTest {

    @Test
    public void showsTheNicknameOpensTheEntriesAndAsksBeforeExit() {
        member(newPhone(), "secret4");
        post("app/api/v1/nickname", "nickname=" + enc("王阿姨"));
        MainActivity main = start(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.radio_group)).getChildAt(2).performClick();
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MeFragment && f.isVisible()));
        View root = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MeFragment)
                .findFirst().get().getView();
        waitFor(() -> text(root, R.id.nickName).equals("王阿姨"));

        int[] ids = {R.id.headImg, R.id.nameLayout, R.id.oldBindLayout, R.id.messageLayout};
        // Paired with ids by index; the head image and the name row both lead to UserInfoActivity.
        Class<?>[] screens = {UserInfoActivity.class, UserInfoActivity.class, OldManListActivity.class, MsgFeedBackActivity.class};
        for (int i = 0; i < ids.length; i++) {
            root.findViewById(ids[i]).performClick();
            opened(main, screens[i]);
        }
        // back from an edit in UserInfoActivity, the tab shows the new nickname
        root.findViewById(R.id.nameLayout).performClick();
        post("app/api/v1/nickname", "nickname=" + enc("王奶奶"));
        // The nickname changed on the backend before this result can reach the tab only through a
        // reload on result code 2000.
        shadowOf(main).receiveResult(opened(main, UserInfoActivity.class), 2000, null);
        waitFor(() -> text(root, R.id.nickName).equals("王奶奶"));

        int[] closed = {R.id.getNurse, R.id.aboutUs, R.id.invoiceLayout};
        String[] says = {"暂未开放，敬请期待", "暂未开放，敬请期待", "如需开具发票，请联系客服"};
        for (int i = 0; i < closed.length; i++) {
            ShadowToast.reset();
            root.findViewById(closed[i]).performClick();
            // Lets the click's toast be posted before it is read.
            waitFor(() -> true);
            assertEquals(says[i], toast());
        }
        // None of the three toast-only entries may have started an activity.
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        root.findViewById(R.id.exitLayout).performClick();
        // The first dialog must carry the question and a cancel choice, and cancelling leaves the
        // activity running.
        assertTrue(tapText(dialog(), "确认退出登录吗？") && tapText(dialog(), "取消"));
        assertFalse(main.isFinishing());
        root.findViewById(R.id.exitLayout).performClick();
        assertTrue(tapText(dialog(), "确认"));
        assertTrue(main.isFinishing());
        assertEquals("", MyApplication.token);
    }
}

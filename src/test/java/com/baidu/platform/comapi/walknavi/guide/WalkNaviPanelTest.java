/*
 * Robolectric test that builds a WalkNaviPanel inside a Host activity and drives it through
 * remaining-distance updates, a route-deviation message and arrival. Host replaces layout
 * inflation with a fixed view tree carrying the ids the panel reads, so the test can assert on
 * label text and children by id. Arrival timing runs on the paused main looper, which idle
 * advances in whole seconds.
 */
package com.baidu.platform.comapi.walknavi.guide;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.platform.comapi.walknavi.segmentbrowse.widget.TestLinearLayout;
import com.baidu.platform.comapi.walknavi.segmentbrowse.widget.TestScaleView;
import com.baidu.platform.comapi.walknavi.widget.CustomDialog;
import com.baidu.platform.comapi.wnplatform.guidance.GuideUpdateType;
import com.lansatix.housekeeper.AppTest;
import com.sh.shjson.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalkNaviPanelTest extends AppTest {

    /** Hands the panel its layout (kept in the SDK's own resources) built in code, with the ids the panel looks up. */
    public static class Host extends Activity {
        private LayoutInflater inflater;

        @Override
        public LayoutInflater getLayoutInflater() {
            if (inflater == null) {
                // Created once and reused; cloneInContext returns the same instance, so any clone
                // the framework makes still builds this tree.
                inflater = new LayoutInflater(this) {
                    @Override
                    public LayoutInflater cloneInContext(Context c) {
                        return this;
                    }

                    @Override
                    public View inflate(int res, ViewGroup root) {
                        LinearLayout panel = new LinearLayout(getContext());
                        FrameLayout content = add(panel, new FrameLayout(getContext()), R.drawable.abc_list_selector_holo_light);
                        add(content, new TestLinearLayout(getContext()), R.drawable.abc_menu_hardkey_panel_mtrl_mult);
                        add(content, new TestLinearLayout(getContext()), R.drawable.abc_popup_background_mtrl_mult);
                        LinearLayout bar = add(panel, new LinearLayout(getContext()), R.drawable.abc_list_selector_background_transition_holo_dark);
                        add(bar, new TextView(getContext()), R.drawable.abc_list_selector_background_transition_holo_light);
                        add(bar, new TextView(getContext()), R.drawable.abc_list_selector_disabled_holo_dark);
                        add(bar, new TextView(getContext()), R.drawable.abc_list_selector_disabled_holo_light);
                        add(bar, new TestScaleView(getContext()), R.drawable.abc_list_selector_holo_dark);
                        return panel;
                    }
                };
            }
            return inflater;
        }

        private static <V extends View> V add(ViewGroup parent, V child, int id) {
            child.setId(id);
            parent.addView(child);
            return child;
        }
    }

    @Test
    public void showsWhatIsLeftTheDetourAndTheExitDialog() {
        WalkNaviPanel panel = new WalkNaviPanel(Robolectric.buildActivity(Host.class).setup().get());
        int[] closed = {0};
        // The counter sits in a one-element array so the lambda can change it.
        panel.setNavigationCallback(() -> closed[0]++);
        assertTrue(panel.ready());
        View root = panel.getContentView();

        Bundle remain = new Bundle();
        remain.putInt("updatetype", GuideUpdateType.Kind.REMAIN_INFO);
        remain.putInt("totaldist", 1500);
        remain.putInt("totaltime", 1300);
        panel.onRemainInfoUpdate(remain);
        // The same bundle is resent as a RESET update with another distance; the asserts below
        // show the labels keep the first update's values.
        remain.putInt("updatetype", GuideUpdateType.Kind.RESET);
        remain.putInt("totaldist", 800);
        panel.onRemainInfoUpdate(remain);
        // 1500 m reads as 1.5 km, and 1300 s, or 21.7 minutes, reads as 22.
        assertEquals("1.5公里", text(root, R.drawable.abc_list_selector_disabled_holo_dark));
        assertEquals("22分钟", text(root, R.drawable.abc_list_selector_disabled_holo_light));

        panel.onRouteFarAway(Message.obtain());
        ViewGroup content = root.findViewById(R.drawable.abc_list_selector_holo_light);
        // The route-off message replaces the content frame's two children with one text view.
        assertEquals(1, content.getChildCount());
        assertEquals("您已偏离路线", ((TextView) content.getChildAt(0)).getText().toString());

        // Arrival: the exit dialog comes 10 s later; its positive button keeps navigating, the negative one exits once,
        // and an unanswered dialog exits when its 7 s run out.
        for (int button = 1; button >= -1; button--) {
            panel.onNaviComplete(Message.obtain());
            idle(9);
            // The latest dialog may be the previous round's dismissed one, so the check allows a
            // hidden dialog as well as none.
            assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            idle(1);
            Dialog exit = ShadowDialog.getLatestDialog();
            assertTrue(exit.isShowing());
            idle(2);
            Button confirm = (Button) ((CustomDialog) exit).getConfirmButton();
            // Two seconds into the countdown, the label must show 3 or 4 seconds left.
            assertTrue(confirm.getText().toString().matches("确定\\([34]\\)"));
            if (button >= 0) {
                ((ViewGroup) confirm.getParent()).getChildAt(button).performClick();
            }
            idle(8);
            assertFalse(exit.isShowing());
            // Running totals: 0 after the positive button, 1 after the negative one, 2 after the
            // time-out.
            assertEquals(button == 1 ? 0 : button == 0 ? 1 : 2, closed[0]);
        }
    }

    private static void idle(int seconds) {
        // Runs every main-looper task due within the given seconds of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}

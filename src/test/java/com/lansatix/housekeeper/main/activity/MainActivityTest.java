/*
 * Checks the bottom tabs of the main screen and the binding prompt for a member with no elder.
 * After each tab click it waits until shown finds exactly that fragment visible. It then checks
 * the alarm header, which is visible on the home and order tabs and gone on the me tab. The bind
 * dialog is found among Robolectric's shown dialogs, and tapping its bind button must close it and
 * open BindOldManActivity.
 */
package com.lansatix.housekeeper.main.activity;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lansatix.housekeeper.AppTest;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.bindoldman.activity.BindOldManActivity;
import com.lansatix.housekeeper.login.dialog.BindingOldManDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MainActivityTest extends AppTest {

    /** The one tab fragment showing. */
    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : new Fragment[]{main.mainHomeFragment, main.orderFragment, main.meFragment}) {
            if (f.isVisible()) {
                // Fails as soon as a second tab fragment is visible, so a switch that leaves the
                // old tab showing is caught; null means no tab is visible.
                assertEquals(null, shown);
                shown = f;
            }
        }
        return shown;
    }

    private static BindingOldManDialog bindDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof BindingOldManDialog && d.isShowing()) {
                return (BindingOldManDialog) d;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchFragmentsAndNoElderOffersBinding() {
        member(newPhone(), "secret3");
        MainActivity main = start(MainActivity.class);
        assertEquals(main.mainHomeFragment, shown(main));
        main.radioGroup.getChildAt(1).performClick();
        waitFor(() -> shown(main) == main.orderFragment);
        assertEquals(View.VISIBLE, main.alarmTop.getVisibility());
        main.radioGroup.getChildAt(2).performClick();
        waitFor(() -> shown(main) == main.meFragment);
        assertEquals(View.GONE, main.alarmTop.getVisibility());
        main.radioGroup.getChildAt(0).performClick();
        waitFor(() -> shown(main) == main.mainHomeFragment);
        assertEquals(View.VISIBLE, main.alarmTop.getVisibility());

        // The member has no elder, so the binding dialog is expected; it is polled for because it
        // may not be showing yet.
        waitFor(() -> bindDialog() != null);
        BindingOldManDialog dialog = bindDialog();
        dialog.findViewById(R.id.bindOldMan).performClick();
        assertFalse(dialog.isShowing());
        opened(main, BindOldManActivity.class);
    }
}

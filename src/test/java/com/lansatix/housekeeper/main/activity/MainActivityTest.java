package com.lansatix.housekeeper.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lansatix.housekeeper.AppTest;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.bindoldman.activity.BindOldManActivity;
import com.lansatix.housekeeper.login.dialog.BindingOldManDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    /** The one tab fragment showing. */
    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : new Fragment[]{main.mainHomeFragment, main.orderFragment, main.meFragment}) {
            if (f.isVisible()) {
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

        waitFor(() -> bindDialog() != null);
        BindingOldManDialog dialog = bindDialog();
        dialog.findViewById(R.id.bindOldMan).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(BindOldManActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // opened on the orders tab (as after paying)
        MainActivity orders = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("fragment_flag", 1)).setup().get();
        assertEquals(orders.orderFragment, shown(orders));
    }
}

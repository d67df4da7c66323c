/*
 * Checks the static DownProgressDialog helper on an AppCompat activity: show puts up a dialog
 * titled with the message that a touch outside does not cancel, setProgress moves its bar, and
 * dismiss closes it.
 */
package com.melrevan.widget;

import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lansatix.housekeeper.AppTest;
import com.sh.zsh.jr_ui_library.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DownProgressDialogTest extends AppTest {

    @Test
    public void showsTheDownloadProgress() {
        DownProgressDialog.show(start(AppCompatActivity.class), "正在下载");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("正在下载", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        // setProgress and dismiss take no dialog, so they act on the one show put up.
        DownProgressDialog.setProgress(40);
        assertEquals(40, ((ProgressBar) dialog.findViewById(R.id.progress)).getProgress());
        DownProgressDialog.dismiss();
        assertFalse(dialog.isShowing());
    }
}

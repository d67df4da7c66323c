/*
 * Shows a centred confirmation dialog. The constructor sets its width to 80% of the activity's
 * display width, and its height is capped at 80% of the screen height once the window gains focus.
 * Pressing the bind button calls the registered confirm listener and then dismisses the dialog.
 */
package com.lansatix.housekeeper.login.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.utils.item_click_interface.OnConfirmDialogListener;

public class BindingOldManDialog extends AlertDialog {

    private OnConfirmDialogListener onConfirmDialogListener;
    private Context mContext;

    /**
     * context supplies the theme and display metrics. activity is used only to read the default
     * display width, so a 1080 px wide display gives lp.width 864.
     */
    public BindingOldManDialog(Context context, Activity activity) {
        super(context, R.style.loading_dialog);
        mContext = context;
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = activity.getWindowManager().getDefaultDisplay();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (d.getWidth() * 0.8);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Acts only on gaining focus, when the decor view has been laid out and its height is
        // known.
        if (!hasFocus) {
            return;
        }
        setHeight();
    }

    private void setHeight() {
        Window window = this.getWindow();
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // With heightPixels 2000 the limit is 1600: a decor 1700 tall is set to 1600, while a
        // shorter one keeps WRAP_CONTENT.
        int decorHeight = window.getDecorView().getHeight();
        // 高度不超过屏幕高度的80%
        if (decorHeight >= (int) (displayMetrics.heightPixels * 0.8)) {
            layoutParams.height = (int) (displayMetrics.heightPixels * 0.8);
        }
        window.setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_old_man_item);
        ButterKnife.inject(this);
    }

    public void setOnConfirmDialogListener(OnConfirmDialogListener onConfirmDialogListener) {
        this.onConfirmDialogListener = onConfirmDialogListener;
    }

    public void onViewClicked() {
        // Without a listener, a tap neither confirms nor closes the dialog.
        if (onConfirmDialogListener != null) {
            onConfirmDialogListener.onConfirm();
            dismiss();
        }
    }
}

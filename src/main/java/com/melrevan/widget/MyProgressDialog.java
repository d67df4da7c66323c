/*
 * Shows one loading dialog at a time, kept in a static field: show dismisses any previous dialog
 * before building a new one from the dialog_loading layout, and dismiss closes the current one if
 * there is one.
 */
package com.melrevan.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sh.zsh.jr_ui_library.R;

public class MyProgressDialog {
    public static Dialog dialog;

    public static Dialog createLoadingDialog(Context context, String msg, boolean canCancel) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_loading, null);
        LinearLayout layout = v.findViewById(R.id.dialog_view);

        TextView tipTextView = v.findViewById(R.id.tipTextView);
        tipTextView.setText(msg);

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        // Touches outside the dialog never cancel it; canCancel only controls cancelling with the
        // back key.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(canCancel);
        // The dialog_view layout from the inflated tree becomes the content, stretched to fill the
        // dialog window.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return loadingDialog;
    }


    public static void show(final Context context, final String msgInfo,final boolean cancel) {
        // Any exception while dismissing, building or showing is swallowed, and show returns
        // without reporting it.
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
            dialog = createLoadingDialog(context, msgInfo,cancel);
            dialog.show();
        }catch (Exception e){}
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

/*
 * Bottom sheet that asks why the nurse should be changed. Checking a radio button maps its id to a
 * fixed reason string, and the confirm button passes the last stored reason to the registered
 * listener and closes the dialog. The constructor must set the content view before
 * ButterKnife.inject, because injection looks the views up in that content. The window is
 * stretched to full width, wraps its content in height and sits at the bottom.
 */
package com.lansatix.housekeeper.service.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.kyle.radiogrouplib.NestedRadioGroup;
import com.lansatix.housekeeper.R;

public class ChangeNurseDialog extends Dialog {
    private View inflate;
    NestedRadioGroup nestedGroup;

    private String reason = "";
    OnBottomDialogListener bottomDialogListener;

    public ChangeNurseDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(context).inflate(R.layout.change_nurse_item, null);
        setContentView(inflate);
        ButterKnife.inject(this);

        final Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
            }
        }

        // A reason is recorded only while a listener is already registered. A choice made before
        // setBottomDialogListener, or an id outside the four cases, leaves reason at its previous
        // value.
        nestedGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (bottomDialogListener != null) {
                switch (checkedId) {
                    case R.id.radio1:
                        reason = "个人原因";
                        break;
                    case R.id.radio2:
                        reason = "护工个人原因";
                        break;
                    case R.id.radio3:
                        reason = "护工在服务中存在问题";
                        break;
                    case R.id.radio4:
                        reason = "其他";
                        break;
                }
            }
        });

    }

    /**
     * If no radio button was ever recorded, the listener receives the empty string that reason
     * starts with. The dialog is dismissed whether or not a listener exists.
     */
    public void onViewClicked() {
        if (bottomDialogListener != null) {
            bottomDialogListener.confirmDialog(reason);
        }
        dismiss();
    }

    public interface OnBottomDialogListener {
        void confirmDialog(String reason);
    }

    public void setBottomDialogListener(OnBottomDialogListener bottomDialogListener) {
        this.bottomDialogListener = bottomDialogListener;
    }

}

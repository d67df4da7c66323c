// Stand-in for the Baidu walking-navigation SDK dialog CustomDialog: a title, a message and up to two
// buttons, built in code. A button shows once it has text or is asked to show. The confirm button is the
// negative one (the one whose action a countdown takes on its own).
package com.baidu.platform.comapi.walknavi.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomDialog extends Dialog {

    public interface ButtonClickListener {
        void onClick();
    }

    private final TextView titleView;
    private final TextView messageView;
    private final Button negativeButton;
    private final Button positiveButton;
    private ButtonClickListener negativeListener;
    private ButtonClickListener positiveListener;
    private boolean autoDismiss;

    public CustomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        messageView = new TextView(context);
        content.addView(titleView);
        content.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        negativeButton = addButton(buttons, true);
        positiveButton = addButton(buttons, false);
        content.addView(buttons);
        setContentView(content);
    }

    private Button addButton(LinearLayout buttons, final boolean negative) {
        Button button = new Button(getContext());
        button.setVisibility(View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ButtonClickListener listener = negative ? negativeListener : positiveListener;
                if (listener != null) {
                    listener.onClick();
                }
                if (autoDismiss) {
                    dismiss();
                }
            }
        });
        buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public CustomDialog setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public CustomDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    public CustomDialog setMessageText(String text) {
        messageView.setText(text);
        return this;
    }

    public CustomDialog setNegativeText(String text) {
        negativeButton.setText(text);
        return showNegativeButton();
    }

    public CustomDialog setPositiveText(String text) {
        positiveButton.setText(text);
        return showPositiveButton();
    }

    public CustomDialog showNegativeButton() {
        negativeButton.setVisibility(View.VISIBLE);
        return this;
    }

    public CustomDialog showPositiveButton() {
        positiveButton.setVisibility(View.VISIBLE);
        return this;
    }

    public CustomDialog setNegativeListener(ButtonClickListener listener) {
        negativeListener = listener;
        return this;
    }

    public CustomDialog setPositiveListener(ButtonClickListener listener) {
        positiveListener = listener;
        return this;
    }

    public View getConfirmButton() {
        return negativeButton;
    }
}

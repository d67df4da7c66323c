/*
 * Builds a rounded white alert dialog in code, with a title, a message, a divider and a row of two
 * buttons. builder() must be called before any setter or show(), because it creates every view and
 * the dialog. The setters return this so calls can be chained, and each button closes the dialog
 * before running its listener.
 */
package com.melrevan.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 仿iOS的提示框：标题、内容、取消/确定两个按钮，点任一按钮关闭并执行它的监听
 */
public class IOSAlertDialog {

    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private TextView msgView;
    private TextView negativeButton;
    private TextView positiveButton;
    /**
     * Cached once, so dp() needs no lookup on each conversion.
     */
    private final float density;

    public IOSAlertDialog(Context context) {
        this.context = context;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public IOSAlertDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        root.setBackground(background);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setTextSize(18);
        titleView.setPadding(dp(16), dp(16), dp(16), 0);
        root.addView(titleView);

        msgView = new TextView(context);
        msgView.setGravity(Gravity.CENTER);
        msgView.setTextColor(Color.parseColor("#444444"));
        msgView.setTextSize(15);
        msgView.setPadding(dp(16), dp(12), dp(16), dp(16));
        root.addView(msgView);

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#DDDDDD"));
        // A divider one raw pixel tall, so it stays thin on every density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // The order of creation puts the negative button on the left and the positive button on
        // the right.
        negativeButton = makeButton(buttons, Color.parseColor("#666666"));
        positiveButton = makeButton(buttons, Color.parseColor("#2E9BF0"));
        root.addView(buttons);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content width is 80% of the screen width; for example, a 1080px-wide screen gives
        // 864px.
        dialog.setContentView(root, new ViewGroup.LayoutParams((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT));
        // The window background is made transparent so that only the rounded white panel shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    private TextView makeButton(LinearLayout parent, int textColor) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(textColor);
        button.setTextSize(16);
        button.setPadding(0, dp(12), 0, dp(12));
        parent.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public IOSAlertDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public IOSAlertDialog setMsg(String msg) {
        msgView.setText(msg);
        return this;
    }

    public IOSAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(positiveButton, text, listener);
        return this;
    }

    public IOSAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(negativeButton, text, listener);
        return this;
    }

    private void setButton(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        // The dialog is dismissed first and the listener runs after; a null listener just closes
        // the dialog. A button that is never set has empty text and no click handler.
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public void show() {
        dialog.show();
    }

    private int dp(float value) {
        // Rounds to the nearest pixel; for example, 10dp at a density of 2.75 gives 27.5 + 0.5,
        // which truncates to 28.
        return (int) (value * density + 0.5f);
    }
}

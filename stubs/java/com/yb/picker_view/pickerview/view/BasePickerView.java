// Stand-in for Android-PickerView's picker base (library not served by any registry): written from the callers of
// TimePickerView / OptionsPickerView. Holds the picker either in a Dialog or as an overlay on the activity, with a
// cancel/submit bar and NumberPicker wheels built in code.
package com.yb.picker_view.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {

    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    protected final Context context;
    protected final FrameLayout rootView;
    protected final FrameLayout contentContainer;
    protected TextView btnCancel;
    protected TextView btnSubmit;
    protected TextView tvTitle;
    private final ViewGroup decorView;
    private Dialog dialog;

    protected BasePickerView(Context context, ViewGroup decorView, boolean isDialog) {
        this.context = context;
        this.decorView = decorView;
        rootView = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        contentContainer.setBackgroundColor(Color.WHITE);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(MATCH, WRAP, Gravity.BOTTOM));
        if (isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(MATCH, WRAP);
            }
        } else {
            rootView.setBackgroundColor(0x60000000);
            rootView.setOnClickListener(v -> dismiss());
        }
    }

    protected abstract void onSubmit(View v);

    /** Builds the default bar (cancel, title, submit) and an empty wheel row in the container; returns the row. */
    protected LinearLayout buildContent(String cancelText, String submitText) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xfff5f5f5);
        btnCancel = barText(cancelText);
        tvTitle = barText("");
        tvTitle.setGravity(Gravity.CENTER);
        btnSubmit = barText(submitText);
        bar.addView(btnCancel);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, WRAP, 1));
        bar.addView(btnSubmit);
        content.addView(bar, MATCH, dp(44));
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        content.addView(wheels, MATCH, WRAP);
        contentContainer.addView(content, MATCH, WRAP);
        return wheels;
    }

    private TextView barText(String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setPadding(dp(16), 0, dp(16), 0);
        return tv;
    }

    protected void bindButtons() {
        btnCancel.setOnClickListener(v -> dismiss());
        btnSubmit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
    }

    protected NumberPicker newWheel(int textSizeSp, int textColor, int dividerColor) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Below API 29 this stub leaves the wheel's text size, text colour and divider at the
        // platform defaults, while Android-PickerView's own wheel applies these settings on every
        // Android version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    context.getResources().getDisplayMetrics()));
            wheel.setTextColor(textColor);
            // Only a fully transparent divider colour has any effect here, where it hides the
            // divider; Android-PickerView paints the divider in whatever colour it is given.
            if (Color.alpha(dividerColor) == 0) {
                wheel.setSelectionDividerHeight(0);
            }
        }
        return wheel;
    }

    protected int dp(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The picker appears at once in this stub, without the entry animation that Android-PickerView
     * plays when showing it.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (rootView.getParent() == null) {
            decor().addView(rootView, new ViewGroup.LayoutParams(MATCH, MATCH));
        }
    }

    /**
     * Removal is immediate in this stub, whereas Android-PickerView first plays its exit animation
     * and removes the view only when that animation ends.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    /** The given decor view, unless it stacks its children (then the activity's content frame). */
    private ViewGroup decor() {
        if (decorView != null && !(decorView instanceof LinearLayout)) {
            return decorView;
        }
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return ((Activity) c).findViewById(android.R.id.content);
    }
}

/*
 * Horizontal tab bar that turns an array of labels into equal-width checkable buttons, each with a
 * top icon.
 */
package com.lansatix.housekeeper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 主界面底部导航栏：每个文字一个可选中的标签
 */
public class MainRadioGrop extends RadioGroup {

    public MainRadioGrop(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabTexts(String[] texts, int backgroundSelector, int[] iconDrawables) {
        // Vertical padding is 6dp; for example, a density of 2 gives 12px.
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < texts.length; i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(View.generateViewId());
            // Removes the radio circle so only the label, the icon above it and the selector
            // background show.
            button.setButtonDrawable(null);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, padding, 0, padding);
            button.setText(texts[i]);
            button.setBackgroundResource(backgroundSelector);
            button.setCompoundDrawablesWithIntrinsicBounds(0, iconDrawables[i], 0, 0);
            // Width 0 with weight 1 splits the row equally, so four tabs each get a quarter;
            // iconDrawables needs at least as many entries as texts.
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setChecked(int position) {
        // position must be an existing child index, because getChildAt returns null otherwise;
        // checking fires the group's change listener, so a FragmentTranslateManager hooked to it
        // switches fragments too.
        check(getChildAt(position).getId());
    }
}

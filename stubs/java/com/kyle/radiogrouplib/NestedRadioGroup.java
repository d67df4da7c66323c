// Stand-in for kyle's RadioGroupLib NestedRadioGroup (not served by any registry): written from the callers
// (PayActivity, ChangeNurseDialog). A LinearLayout whose RadioButtons at any depth form one group. The id it reports
// for the checked button is that of its "radio layout": the outermost view around the button (below the group) that
// holds no other RadioButton and has an id, else the button's own id. Tapping such a layout checks its button.
package com.kyle.radiogrouplib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

public class NestedRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestedRadioGroup group, int checkedId);
    }

    private final List<RadioButton> buttons = new ArrayList<>();
    private RadioButton checked;
    private boolean updating;
    private OnCheckedChangeListener listener;

    public NestedRadioGroup(Context context) {
        super(context);
    }

    public NestedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collect(this);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        collect(child);
    }

    private void collect(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (!buttons.contains(button)) {
                buttons.add(button);
                button.setOnCheckedChangeListener(this::onButtonChanged);
                View layout = radioLayout(button);
                if (layout != button && !layout.hasOnClickListeners()) {
                    layout.setOnClickListener(v -> button.setChecked(true));
                }
                if (button.isChecked()) {
                    onButtonChanged(button, true);
                }
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i));
            }
        }
    }

    private void onButtonChanged(CompoundButton button, boolean isChecked) {
        if (updating || !isChecked) {
            return;
        }
        updating = true;
        for (RadioButton other : buttons) {
            if (other != button) {
                other.setChecked(false);
            }
        }
        updating = false;
        checked = (RadioButton) button;
        if (listener != null) {
            listener.onCheckedChanged(this, getCheckedRadioLayoutId());
        }
    }

    /** The outermost view below the group that contains the button and no other RadioButton and has an id. */
    private View radioLayout(RadioButton button) {
        View found = button;
        View view = button;
        while (view.getParent() instanceof ViewGroup && view.getParent() != this) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (countButtons(parent) > 1) {
                break;
            }
            view = parent;
            if (view.getId() != View.NO_ID) {
                found = view;
            }
        }
        return found;
    }

    private static int countButtons(View view) {
        if (view instanceof RadioButton) {
            return 1;
        }
        int count = 0;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                count += countButtons(group.getChildAt(i));
            }
        }
        return count;
    }

    public int getCheckedRadioLayoutId() {
        return checked == null ? View.NO_ID : radioLayout(checked).getId();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}

/*
 * Horizontally scrollable strip of tabs. The views come from a TabAdapter and are placed in one
 * inner row. Tapping a tab records it as selected, recolours every label, scrolls it toward the
 * centre and reports its position to the callback.
 */
package com.lansatix.housekeeper.widget.slidetab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可横向滑动的导航栏，标签由TabAdapter生成，选中的标签文字变色
 */
public class SlidingTagView extends HorizontalScrollView {

    private static final int SELECTED_COLOR = Color.parseColor("#2E9BF0");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    private final LinearLayout tabLayout;
    /**
     * Defaults to the first tab, which is also what setTabCallBack reports at once.
     */
    private int selectedPosition = 0;
    private TabCallBack tabCallBack;

    public SlidingTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Tabs are appended, not replaced. Each view from the adapter must be a TextView, because
     * showSelected casts every child.
     */
    public void setAdapter(TabAdapter adapter, int count) {
        for (int i = 0; i < count; i++) {
            final int position = i;
            View tab = adapter.getView(i);
            tab.setOnClickListener(v -> selectTab(position));
            tabLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        showSelected();
    }

    /**
     * 设置后先回调当前选中的第一个标签
     */
    public void setTabCallBack(TabCallBack tabCallBack) {
        this.tabCallBack = tabCallBack;
        // Reports the current selection as soon as the callback is set, so the callback must not
        // be null.
        tabCallBack.onTabSelected(selectedPosition);
    }

    private void selectTab(int position) {
        selectedPosition = position;
        showSelected();
        View tab = tabLayout.getChildAt(position);
        // Centres the tab: for example, a tab at left 600 and width 200 in a 1000-wide view
        // scrolls to 600 - 400 = 200. HorizontalScrollView clamps values outside the scroll range.
        smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        // The callback must be set before the user taps, because it is called without a null
        // check.
        tabCallBack.onTabSelected(position);
    }

    private void showSelected() {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            ((TextView) tabLayout.getChildAt(i)).setTextColor(i == selectedPosition ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    public interface TabCallBack {
        void onTabSelected(int position);
    }
}

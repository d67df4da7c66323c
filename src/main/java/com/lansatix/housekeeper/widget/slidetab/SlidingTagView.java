package com.lansatix.housekeeper.widget.slidetab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可横向滑动的导航栏，标签由TabAdapter生成
 */
public class SlidingTagView extends HorizontalScrollView {

    private static final int SELECTED_COLOR = Color.parseColor("#2E9BF0");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    private final LinearLayout tabLayout;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private int selectedPosition = 0;
    private boolean firstTabReported = false;
    private TabCallBack tabCallBack;

    public SlidingTagView(Context context) {
        this(context, null);
    }

    public SlidingTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECTED_COLOR);
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(TabAdapter adapter, int count) {
        tabLayout.removeAllViews();
        selectedPosition = 0;
        for (int i = 0; i < count; i++) {
            final int position = i;
            View tab = adapter.getView(i);
            tab.setOnClickListener(v -> selectTab(position));
            tabLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        showSelected();
        reportFirstTab();
    }

    public void setTabCallBack(TabCallBack tabCallBack) {
        this.tabCallBack = tabCallBack;
        reportFirstTab();
    }

    private void reportFirstTab() {
        if (!firstTabReported && tabCallBack != null && tabLayout.getChildCount() > 0) {
            firstTabReported = true;
            tabCallBack.onTabSelected(selectedPosition);
        }
    }

    private void selectTab(int position) {
        selectedPosition = position;
        showSelected();
        View tab = tabLayout.getChildAt(position);
        smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        if (tabCallBack != null) {
            tabCallBack.onTabSelected(position);
        }
    }

    private void showSelected() {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            View tab = tabLayout.getChildAt(i);
            tab.setSelected(i == selectedPosition);
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(i == selectedPosition ? SELECTED_COLOR : NORMAL_COLOR);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = tabLayout.getChildAt(selectedPosition);
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    public interface TabCallBack {
        void onTabSelected(int position);
    }
}

/*
 * Draws one dot per ViewPager page with the current page highlighted, and can advance the pager
 * every three seconds. The dot count is read from the pager's adapter at measure and draw time, so
 * redraw must follow a change in page count. Auto-scroll is one posted Runnable: scheduleScroll
 * always drops the pending copy before posting, the task reschedules itself after each step,
 * selecting a page restarts the wait, and detaching cancels it until the view is attached again.
 */
package com.melrevan.widget.cycleview.Indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 轮播图的圆点指示器，并让ViewPager自动翻页
 */
public class PagerIndicator extends View {

    private static final long SCROLL_INTERVAL = 3000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private ViewPager viewPager;
    private boolean autoScroll = false;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            int count = getCount();
            if (viewPager != null && count > 1) {
                // Wraps to the first page: with 3 pages, item 2 goes to 0; one page or none leaves
                // the pager still.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            scheduleScroll();
        }
    };

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 10 * density;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
                scheduleScroll();
            }
        });
        redraw();
    }

    public void redraw() {
        requestLayout();
        invalidate();
    }

    public void setAutoScroll() {
        autoScroll = true;
        scheduleScroll();
    }

    private void scheduleScroll() {
        removeCallbacks(scrollTask);
        // Posting needs a window; when detached nothing is queued and onAttachedToWindow posts
        // again.
        if (autoScroll && isAttachedToWindow()) {
            postDelayed(scrollTask, SCROLL_INTERVAL);
        }
    }

    private int getCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Spacing is center to center: 4 dots at density 2 give radius 6 and spacing 20, so
        // 3*20+2*6 = 72 px plus padding.
        int width = (count == 0 ? 0 : (int) ((count - 1) * spacing + 2 * radius)) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius + spacing) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        int current = viewPager.getCurrentItem();
        float total = (count - 1) * spacing;
        // Centers the row: startX is the first dot's center, half the remaining width from the
        // left edge.
        float startX = (getWidth() - total) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.parseColor("#2E9BF0") : Color.parseColor("#CCCCCC"));
            canvas.drawCircle(startX + i * spacing, y, radius, paint);
        }
    }
}

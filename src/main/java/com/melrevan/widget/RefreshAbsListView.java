/*
 * Puts a collapsible text header above a list and turns a downward drag at the top of the list
 * into a refresh. onInterceptTouchEvent watches every gesture and takes it from the list once it
 * becomes a downward drag past the touch slop with the list at its top. onTouchEvent then sizes
 * the header to half the drag distance and decides on release whether to refresh. downY and
 * pulling carry the gesture between the two methods.
 */
package com.melrevan.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新列表的共同部分（NoPageRefreshListView、RefreshGrid2View）：
 * 到顶后下拉超过提示栏高度松手就刷新；setRefreshing(true) 通过监听刷新第一页，
 * setRefreshing(false) 结束刷新并显示适配器的新数据；第一次显示时自己刷新一次。
 */
public abstract class RefreshAbsListView<V extends AbsListView> extends LinearLayout {

    public interface RefreshListViewListener {
        void onRefresh(boolean isRefresh, int page);

        void onItemClick(AdapterView<?> parent, View view, int position, long id);

        void onItemLongClick(AdapterView<?> parent, View view, int position, long id);
    }

    protected final V list;
    private final TextView header;
    /**
     * Full header height of 48dp; this is also the half-drag distance needed to trigger a refresh.
     */
    private final int headerHeight;
    /**
     * The system touch slop keeps small finger jitter from counting as a pull.
     */
    private final int touchSlop;
    protected RefreshListViewListener listener;
    private BaseAdapter adapter;
    private boolean refreshing = false;
    /**
     * Set by any refresh, manual or automatic, so the first-attach refresh runs at most once.
     */
    private boolean refreshedOnce = false;
    private boolean pulling = false;
    private float downY;
    /**
     * Reset to 1 on every refresh; subclasses read it for paging.
     */
    protected int page = 1;

    protected RefreshAbsListView(Context context, AttributeSet attrs, V list) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerHeight = (int) (48 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(Color.parseColor("#999999"));
        // The header starts at height 0, so it is hidden until pulled or refreshing.
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        this.list = list;
        // Weight 1 makes the list fill whatever height the header leaves.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public V getListView() {
        return list;
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        list.setAdapter(adapter);
    }

    public void setRefreshListViewListener(RefreshListViewListener listener) {
        this.listener = listener;
    }

    /**
     * A release during a running refresh calls this again and starts another onRefresh. The header
     * is shown even when no listener is set.
     */
    public void setRefreshing(boolean isRefresh) {
        refreshing = isRefresh;
        if (isRefresh) {
            refreshedOnce = true;
            page = 1;
            header.setText("正在刷新…");
            setHeaderHeight(headerHeight);
            if (listener != null) {
                listener.onRefresh(true, page);
            }
        } else {
            setHeaderHeight(0);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Subclasses hook in here after every finished load.
            onLoaded();
        }
    }

    /** 一次加载结束（刷新或加载更多）后调用 */
    protected void onLoaded() {
    }

    protected boolean isRefreshing() {
        return refreshing;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!refreshedOnce) {
            // Posted so the listener can still be set after attach. refreshedOnce is checked again
            // because a manual refresh may have run in the meantime.
            post(() -> {
                if (!refreshedOnce && listener != null) {
                    setRefreshing(true);
                }
            });
        }
    }

    private void setHeaderHeight(int height) {
        LayoutParams params = (LayoutParams) header.getLayoutParams();
        // Layout is requested only when the height really changes, so repeated move events at the
        // clamp cost nothing.
        if (params.height != height) {
            params.height = height;
            header.setLayoutParams(params);
        }
    }

    private boolean listAtTop() {
        // An empty list counts as being at the top, as does one whose first item is fully down to
        // the top padding.
        return list.getChildCount() == 0
                || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The gesture is taken only when it moves downward past the slop while the list is
                // at its top. From then on, true sends the rest of the gesture to onTouchEvent and
                // the list receives a cancel.
                if (!pulling && ev.getY() - downY > touchSlop && listAtTop()) {
                    pulling = true;
                }
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Claiming DOWN matters when no child took it, so that moves on an empty area
                // still arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // No top check here, because events reach this point only after interception or
                // when no child took the gesture.
                if (!pulling && ev.getY() - downY > touchSlop) {
                    pulling = true;
                }
                if (pulling) {
                    // Half the drag distance, clamped to 0 through twice the header height. For
                    // example, with a 144px header a 400px drag gives 200, which reads as
                    // release-to-refresh, while a 200px drag gives 100, which reads as pull-down.
                    int height = Math.max(0, Math.min((int) (ev.getY() - downY) / 2, headerHeight * 2));
                    header.setText(height >= headerHeight ? "松开刷新" : "下拉刷新");
                    // While a refresh is running, the header never shrinks below its full height.
                    setHeaderHeight(refreshing ? Math.max(height, headerHeight) : height);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a real UP with half the distance at least equal to the header height
                // refreshes; CANCEL never does. This matches the label's threshold.
                boolean release = pulling && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && (ev.getY() - downY) / 2 >= headerHeight;
                pulling = false;
                if (release) {
                    setRefreshing(true);
                } else {
                    header.setText("正在刷新…");
                    // The refreshing text is set either way, but without a refresh the height goes
                    // to 0, so the text stays hidden.
                    setHeaderHeight(refreshing ? headerHeight : 0);
                }
                return true;
            default:
                return true;
        }
    }
}

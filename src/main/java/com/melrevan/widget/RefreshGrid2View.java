/*
 * Two-column grid with endless paging: reaching the last cell requests the next page once, and
 * each finished load checks the adapter size to decide whether further pages exist.
 */
package com.melrevan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

/**
 * 两列的下拉刷新网格：下拉刷新第一页，滑到底部加载下一页，直到某页没有新数据
 */
public class RefreshGrid2View extends RefreshAbsListView<GridView> {

    private boolean loadingMore = false;
    private boolean hasMore = true;
    private int countBeforeLoad = 0;

    public RefreshGrid2View(Context context, AttributeSet attrs) {
        super(context, attrs, new GridView(context));
        list.setNumColumns(2);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Requests only when the last cell is visible and nothing is loading or
                // refreshing; the count is kept for onLoaded.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && hasMore && !loadingMore && !isRefreshing() && listener != null) {
                    loadingMore = true;
                    countBeforeLoad = totalItemCount;
                    page++;
                    listener.onRefresh(false, page);
                }
            }
        });
    }

    @Override
    protected void onLoaded() {
        loadingMore = false;
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getCount();
        // Page 1 needs any row; later pages must grow the count, e.g. 10 before and 10 after ends
        // paging.
        hasMore = count > (page == 1 ? 0 : countBeforeLoad);
    }
}

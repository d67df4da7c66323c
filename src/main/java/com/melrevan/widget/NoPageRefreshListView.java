/*
 * Pull-to-refresh container whose inner list is a plain ListView; it adds nothing to
 * RefreshAbsListView.
 */
package com.melrevan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不分页的下拉刷新列表
 */
public class NoPageRefreshListView extends RefreshAbsListView<ListView> {

    public NoPageRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs, new ListView(context));
    }
}

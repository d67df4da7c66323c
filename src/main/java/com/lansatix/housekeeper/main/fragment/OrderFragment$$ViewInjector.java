/*
 * Binds OrderFragment's order list and tab bar from its layout and clears both on reset.
 * findRequiredView throws if either id is missing, so fragment_order must contain orderListView
 * and tabView.
 */
package com.lansatix.housekeeper.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.service.listview.OrderListView;
import com.lansatix.housekeeper.widget.slidetab.SlidingTagView;

public class OrderFragment$$ViewInjector<T extends OrderFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.orderListView = (OrderListView) finder.castView((View) finder.findRequiredView(source, R.id.orderListView, "field 'orderListView'"), R.id.orderListView, "field 'orderListView'");
        target.tabView = (SlidingTagView) finder.castView((View) finder.findRequiredView(source, R.id.tabView, "field 'tabView'"), R.id.tabView, "field 'tabView'");
    }

    /**
     * Nulling the fields drops the fragment's references to its old views.
     */
    @Override
    public void reset(T target) {
        target.orderListView = null;
        target.tabView = null;
    }

}

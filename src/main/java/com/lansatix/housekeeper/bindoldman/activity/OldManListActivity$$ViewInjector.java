/*
 * Binds oldListView from OldManListActivity's layout and sends clicks on addOldLayout, which has
 * no field, to the no-argument onViewClicked through a DebouncingOnClickListener, so quick repeat
 * taps act once. findRequiredView throws if either id is missing from the layout, and reset clears
 * only oldListView.
 */
package com.lansatix.housekeeper.bindoldman.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.bindoldman.listview.OldManListView;

public class OldManListActivity$$ViewInjector<T extends com.lansatix.housekeeper.bindoldman.activity.OldManListActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.oldListView = (OldManListView) finder.castView(finder.findRequiredView(source, R.id.oldListView, "field 'oldListView'"), R.id.oldListView, "field 'oldListView'");
        View view;
        view = finder.findRequiredView(source, R.id.addOldLayout, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked();
                    }
                });
    }

    @Override
    public void reset(T target) {
        target.oldListView = null;
    }
}

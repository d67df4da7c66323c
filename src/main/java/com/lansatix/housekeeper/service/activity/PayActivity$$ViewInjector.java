/*
 * Binds PayActivity's views once its layout is set. inject looks up the required nested radio
 * group and wires the confirm-pay button to onViewClicked through a debouncing click listener.
 * reset clears the group field.
 */
package com.lansatix.housekeeper.service.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kyle.radiogrouplib.NestedRadioGroup;
import com.lansatix.housekeeper.R;

public class PayActivity$$ViewInjector<T extends PayActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent, so the layout must contain nestedGroup.
        target.nestedGroup = (NestedRadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.nestedGroup, "field 'nestedGroup'"), R.id.nestedGroup, "field 'nestedGroup'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.confirmPay, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
    }

    @Override
    public void reset(T target) {
        target.nestedGroup = null;
    }
}

/*
 * Wires the dialog's bind button to onViewClicked through a debouncing listener. No fields are
 * bound, so reset has nothing to clear.
 */
package com.lansatix.housekeeper.login.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatix.housekeeper.R;

public class BindingOldManDialog$$ViewInjector<T extends BindingOldManDialog> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The layout set in the dialog's onCreate must contain this id, or the lookup fails.
        view = finder.findRequiredView(source, R.id.bindOldMan, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void reset(T target) {

    }
}

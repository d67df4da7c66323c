/*
 * Binds ResetActivity's password field and sends taps on the change-password button to
 * onViewClicked without passing the view. The button itself is not stored, so reset only clears
 * the password field.
 */
package com.lansatix.housekeeper.login.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatix.housekeeper.R;

public class ResetActivity$$ViewInjector<T extends ResetActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pwd_edt, "field 'pwdEdt'");
        target.pwdEdt = finder.castView(view, R.id.pwd_edt, "field 'pwdEdt'");
        // This is a required lookup, so the layout must contain this id even though no field keeps
        // it.
        view = finder.findRequiredView(source, R.id.changePwd_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.pwdEdt = null;
    }
}

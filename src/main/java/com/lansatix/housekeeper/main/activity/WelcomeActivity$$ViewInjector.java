/*
 * Binds WelcomeActivity's views after its layout is set. inject looks up five views by id into the
 * activity's fields and wires three clickable views to its click handlers, and reset clears those
 * fields again. Each lookup fails with the quoted description when the id is absent from the
 * source, so the layout must hold every id used here.
 */
package com.lansatix.housekeeper.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatix.housekeeper.R;

public class WelcomeActivity$$ViewInjector<T extends WelcomeActivity>
        implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_ad, "field 'ivAd'");
        target.ivAd = finder.castView(view, R.id.iv_ad, "field 'ivAd'");
        view = finder.findRequiredView(source, R.id.fl_ad, "field 'flAd'");
        target.flAd = finder.castView(view, R.id.fl_ad, "field 'flAd'");
        view = finder.findRequiredView(source, R.id.fl_main, "field 'flMain'");
        target.flMain = finder.castView(view, R.id.fl_main, "field 'flMain'");
        view = finder.findRequiredView(source, R.id.phone_edt, "field 'phoneEdt'");
        target.phoneEdt = finder.castView(view, R.id.phone_edt, "field 'phoneEdt'");
        view = finder.findRequiredView(source, R.id.pwd_edt, "field 'pwdEdt'");
        target.pwdEdt = finder.castView(view, R.id.pwd_edt, "field 'pwdEdt'");
        // The forgot-password and register rows both pass the clicked view to onViewClicked(View),
        // which tells them apart by id. The debouncing listener drops clicks that follow too
        // closely on an earlier one.
        view = finder.findRequiredView(source, R.id.forgetPwdLayout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.registerLayout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                // The login button calls the no-argument onViewClicked overload instead, which
                // checks the form and starts the login.
                target.onViewClicked();
            }
        });
    }

    /**
     * Only the five fields are nulled; the click listeners set in inject stay on their views.
     */
    @Override public void reset(T target) {
        target.ivAd = null;
        target.flAd = null;
        target.flMain = null;
        target.phoneEdt = null;
        target.pwdEdt = null;
    }
}

/*
 * Binds RegisterActivity's views to its fields once the layout is set, and sends taps on the
 * get-code text and the register button to the activity's one onViewClicked handler. That handler
 * tells the two apart by view id. reset clears the same five fields so the views are no longer
 * held.
 */
package com.lansatix.housekeeper.login.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatix.housekeeper.R;

public class RegisterActivity$$ViewInjector<T extends RegisterActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup. findRequiredView fails on a missing id, so every id
        // here must exist in the inflated layout.
        View view;
        view = finder.findRequiredView(source, R.id.phone_edt, "field 'phoneEdt'");
        target.phoneEdt = finder.castView(view, R.id.phone_edt, "field 'phoneEdt'");
        view = finder.findRequiredView(source, R.id.code_edt, "field 'codeEdt'");
        target.codeEdt = finder.castView(view, R.id.code_edt, "field 'codeEdt'");
        view = finder.findRequiredView(source, R.id.getcode_txt, "field 'getcodeTxt' and method 'onViewClicked'");
        target.getcodeTxt = finder.castView(view, R.id.getcode_txt, "field 'getcodeTxt'");
        // The debouncing listener drops rapid repeat taps. Both clickable views pass the clicked
        // view on, so the target can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.pwd_edt, "field 'pwdEdt'");
        target.pwdEdt = finder.castView(view, R.id.pwd_edt, "field 'pwdEdt'");
        view = finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
        target.registerBtn = finder.castView(view, R.id.register_btn, "field 'registerBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.phoneEdt = null;
        target.codeEdt = null;
        target.getcodeTxt = null;
        target.pwdEdt = null;
        target.registerBtn = null;
    }
}

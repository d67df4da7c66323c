/*
 * Connects LoginActivity's account and password inputs by id. It routes clicks from the
 * forgot-password and register areas to onViewClicked(View), and clicks from the login button to
 * the no-argument onViewClicked().
 */
package com.lansatix.housekeeper.login.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatix.housekeeper.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_edt, "field 'phoneEdt'");
    target.phoneEdt = finder.castView(view, R.id.phone_edt, "field 'phoneEdt'");
    view = finder.findRequiredView(source, R.id.pwd_edt, "field 'pwdEdt'");
    target.pwdEdt = finder.castView(view, R.id.pwd_edt, "field 'pwdEdt'");
    // forgetPwdLayout and registerLayout are click-only. They share onViewClicked(View), which
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.forgetPwdLayout, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.registerLayout, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    // The login button calls the no-argument overload, so its handler does not depend on the
    // clicked view.
    view = finder.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Only the two input fields are cleared, because the three clickable views have no fields.
   */
  @Override public void reset(T target) {
    target.phoneEdt = null;
    target.pwdEdt = null;
  }
}

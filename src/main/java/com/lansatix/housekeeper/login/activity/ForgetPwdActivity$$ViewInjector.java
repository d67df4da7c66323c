/*
 * Connects ForgetPwdActivity's phone and code inputs and its get-code label by id. Both clickable
 * views are routed to the activity's onViewClicked(View).
 */
package com.lansatix.housekeeper.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatix.housekeeper.R;

public class ForgetPwdActivity$$ViewInjector<T extends ForgetPwdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_edt, "field 'phoneEdt'");
    target.phoneEdt = finder.castView(view, R.id.phone_edt, "field 'phoneEdt'");
    view = finder.findRequiredView(source, R.id.code_edt, "field 'codeEdt'");
    target.codeEdt = finder.castView(view, R.id.code_edt, "field 'codeEdt'");
    // getcode_txt is both a field and a click source, so its description names both, and the same
    // view gets a listener right after the cast.
    view = finder.findRequiredView(source, R.id.getcode_txt, "field 'getcodeTxt' and method 'onViewClicked'");
    target.getcodeTxt = finder.castView(view, R.id.getcode_txt, "field 'getcodeTxt'");
    // DebouncingOnClickListener collapses rapid repeated clicks into one call to doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    // next_tip_btn only handles clicks and is not stored in any field.
    view = finder.findRequiredView(source, R.id.next_tip_btn, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
  }

  /**
   * Only the three fields are cleared. The click listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.phoneEdt = null;
    target.codeEdt = null;
    target.getcodeTxt = null;
  }
}

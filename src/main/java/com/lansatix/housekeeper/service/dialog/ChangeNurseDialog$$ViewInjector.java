/*
 * Binds the nestedGroup radio group of a ChangeNurseDialog and wires login_btn to its no-argument
 * onViewClicked, which confirms and dismisses the dialog. reset clears only nestedGroup, and
 * either lookup throws if its id is absent from the dialog's content.
 */
package com.lansatix.housekeeper.service.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kyle.radiogrouplib.NestedRadioGroup;
import com.lansatix.housekeeper.R;

public class ChangeNurseDialog$$ViewInjector<T extends ChangeNurseDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.nestedGroup = finder.castView((View) finder.findRequiredView(source, R.id.nestedGroup, "field 'nestedGroup'"), R.id.nestedGroup, "field 'nestedGroup'");
    View view1 = (View) finder.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void reset(T target) {
    target.nestedGroup = null;
  }
}

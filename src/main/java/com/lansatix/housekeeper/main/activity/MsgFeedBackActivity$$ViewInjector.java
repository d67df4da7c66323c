/*
 * Binds MsgFeedBackActivity.editMsg and wires the login_btn view to onViewClicked through a
 * DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.lansatix.housekeeper.main.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatix.housekeeper.R;

public class MsgFeedBackActivity$$ViewInjector<T extends MsgFeedBackActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.editMsg = (EditText) finder.castView(finder.findRequiredView(source, R.id.editMsg, "field 'editMsg'"), R.id.editMsg, "field 'editMsg'");
    View view;
    view = finder.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    // The listener captures target, so a click calls the activity's submit handler directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  /**
   * reset clears editMsg only; the click listener stays attached to the button.
   */
  @Override public void reset(T target) {
    target.editMsg = null;
  }
}

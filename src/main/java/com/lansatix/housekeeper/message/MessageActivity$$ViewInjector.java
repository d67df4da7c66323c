/*
 * Binds the MessageActivity tab layout field. inject looks up the required view with id
 * slideLayout in the source and casts it into the field, and reset sets the field back to null.
 */
package com.lansatix.housekeeper.message;

import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.lansatix.housekeeper.R;

// Generated code from Butter Knife. Do not modify!
public class MessageActivity$$ViewInjector<T extends com.lansatix.housekeeper.message.MessageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slideLayout, "field 'slideLayout'");
    target.slideLayout = finder.castView(view, R.id.slideLayout, "field 'slideLayout'");
  }

  @Override public void reset(T target) {
    target.slideLayout = null;
  }
}

/*
 * Fills the five view fields of WXPayEntryActivity from the inflated layout and clears them again.
 * inject must run before any code reads those fields, and reset leaves every field null.
 */
package com.lansatix.housekeeper.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrevan.widget.GradientTitleBar;
import com.lansatix.housekeeper.R;

public class WXPayEntryActivity$$ViewInjector<T extends WXPayEntryActivity> implements ButterKnife.Injector<T>{
  /**
   * Each view is looked up with findRequiredView, which fails at once when the id is missing, and
   * is then cast to the field's type. The quoted field name only labels the error message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = (ImageView) finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = (TextView) finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = (GradientTitleBar) finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.payTime, "field 'payTime'");
    target.payTime = (TextView) finder.castView(view, R.id.payTime, "field 'payTime'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
    target.loginBtn = (Button) finder.castView(view, R.id.login_btn, "field 'loginBtn'");
  }

  /**
   * Nulls each field that inject set, so the activity drops its view references.
   */
  @Override public void reset(T target) {
    target.img = null;
    target.text = null;
    target.titleBar = null;
    target.payTime = null;
    target.loginBtn = null;
  }
}

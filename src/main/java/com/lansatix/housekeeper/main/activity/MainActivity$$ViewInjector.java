/*
 * Binds MainActivity's alarmTop and radioGroup fields. inject looks up each required view by id in
 * source and casts it to the field's type, and reset sets both fields back to null.
 */
package com.lansatix.housekeeper.main.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.widget.MainRadioGrop;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when no view with this id exists in
    // source.
    target.alarmTop = (TextView) finder.castView(finder.findRequiredView(source, R.id.alarm_top, "field 'alarmTop'"), R.id.alarm_top, "field 'alarmTop'");
    target.radioGroup = (MainRadioGrop) finder.castView(finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'"), R.id.radio_group, "field 'radioGroup'");
  }

  @Override public void reset(T target) {
    target.alarmTop = null;
    target.radioGroup = null;
  }
}

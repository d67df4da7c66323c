/*
 * Binds UserInfoActivity's seven display fields by id. It also wires four rows (headLayout,
 * nameLayout, levelLayout, birthLayout) to the one onViewClicked(View) method. Each row gets its
 * own DebouncingOnClickListener, which passes on the clicked view so the activity can branch on
 * its id. reset nulls the seven fields and leaves the click listeners in place.
 */
package com.lansatix.housekeeper.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.widget.RoundImageView;

public class UserInfoActivity$$ViewInjector<T extends UserInfoActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.headImg = (RoundImageView) finder.castView(finder.findRequiredView(source, R.id.headImg, "field 'headImg'"), R.id.headImg, "field 'headImg'");
    target.name = (TextView) finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.level = (TextView) finder.castView(finder.findRequiredView(source, R.id.level, "field 'level'"), R.id.level, "field 'level'");
    target.birth = (TextView) finder.castView(finder.findRequiredView(source, R.id.birth, "field 'birth'"), R.id.birth, "field 'birth'");
    target.phone = (TextView) finder.castView(finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
    target.location = (TextView) finder.castView(finder.findRequiredView(source, R.id.location, "field 'location'"), R.id.location, "field 'location'");
    target.addr = (TextView) finder.castView(finder.findRequiredView(source, R.id.addr, "field 'addr'"), R.id.addr, "field 'addr'");
    // One local view variable is reused for each row. Each listener captures only target, so
    // reassigning view does not affect listeners already set.
    View view;
    // The quoted description is what findRequiredView reports if a row's id is missing from
    // source.
    view = finder.findRequiredView(source, R.id.headLayout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.nameLayout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.levelLayout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.birthLayout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Only the seven fields are cleared; the four rows keep their listeners.
   */
  @Override public void reset(T target) {
    target.headImg = null;
    target.name = null;
    target.level = null;
    target.birth = null;
    target.phone = null;
    target.location = null;
    target.addr = null;
  }
}

/*
 * Connects one old-man list row's widgets to an OldManListView.ViewHolder through ButterKnife's
 * Injector contract. inject looks up each of the nine views by id in the row passed as source and
 * casts it into the matching holder field. reset nulls those same fields.
 */
package com.lansatix.housekeeper.bindoldman.listview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansatix.housekeeper.R;

/**
 * ButterKnife.inject(this, view) in the ViewHolder constructor reaches this class, which fills the
 * holder's package-visible fields directly.
 */
public class OldManListView$ViewHolder$$ViewInjector<T extends OldManListView.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so a row layout without one of these ids fails here with the quoted
   * field description. castView converts to the field's declared type, such as TextView or
   * FrameLayout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.idCardNo, "field 'idCardNo'");
    target.idCardNo = finder.castView(view, R.id.idCardNo, "field 'idCardNo'");
    view = finder.findRequiredView(source, R.id.detailAddr, "field 'detailAddr'");
    target.detailAddr = finder.castView(view, R.id.detailAddr, "field 'detailAddr'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.checkImg, "field 'checkImg'");
    target.checkImg = finder.castView(view, R.id.checkImg, "field 'checkImg'");
    view = finder.findRequiredView(source, R.id.defaultAddr, "field 'defaultAddr'");
    target.defaultAddr = finder.castView(view, R.id.defaultAddr, "field 'defaultAddr'");
    view = finder.findRequiredView(source, R.id.editLayout, "field 'editLayout'");
    target.editLayout = finder.castView(view, R.id.editLayout, "field 'editLayout'");
    view = finder.findRequiredView(source, R.id.deleteLayout, "field 'deleteLayout'");
    target.deleteLayout = finder.castView(view, R.id.deleteLayout, "field 'deleteLayout'");
    view = finder.findRequiredView(source, R.id.defaultTag, "field 'defaultTag'");
    target.defaultTag = finder.castView(view, R.id.defaultTag, "field 'defaultTag'");
  }

  /**
   * Clears exactly the fields that inject set, dropping the holder's references to the row views.
   */
  @Override public void reset(T target) {
    target.name = null;
    target.idCardNo = null;
    target.detailAddr = null;
    target.phone = null;
    target.checkImg = null;
    target.defaultAddr = null;
    target.editLayout = null;
    target.deleteLayout = null;
    target.defaultTag = null;
  }
}

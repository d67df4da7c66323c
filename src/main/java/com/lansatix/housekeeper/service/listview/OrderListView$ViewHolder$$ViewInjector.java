/*
 * Binds the ten view fields of OrderListView.ViewHolder and clears them again. inject looks up
 * each field's id in the source view and casts the result to that field's type, so it must run
 * before the holder's fields are read. reset nulls the same fields.
 */
package com.lansatix.housekeeper.service.listview;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.widget.CornerImageView;

public class OrderListView$ViewHolder$$ViewInjector<T extends OrderListView.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * The one local view is reused for each lookup. The quoted description is passed only so
   * ButterKnife can name the field in the error it raises when a required id is missing or the
   * view has the wrong type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderNo, "field 'orderNo'");
    target.orderNo = finder.castView(view, R.id.orderNo, "field 'orderNo'");
    view = finder.findRequiredView(source, R.id.orderState, "field 'orderState'");
    target.orderState = finder.castView(view, R.id.orderState, "field 'orderState'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.timePeriod, "field 'timePeriod'");
    target.timePeriod = finder.castView(view, R.id.timePeriod, "field 'timePeriod'");
    view = finder.findRequiredView(source, R.id.selectPackage, "field 'selectPackage'");
    target.selectPackage = finder.castView(view, R.id.selectPackage, "field 'selectPackage'");
    view = finder.findRequiredView(source, R.id.orderPrice, "field 'orderPrice'");
    target.orderPrice = finder.castView(view, R.id.orderPrice, "field 'orderPrice'");
    view = finder.findRequiredView(source, R.id.payMoney, "field 'payMoney'");
    target.payMoney = finder.castView(view, R.id.payMoney, "field 'payMoney'");
    view = finder.findRequiredView(source, R.id.orderComment, "field 'orderComment'");
    target.orderComment = finder.castView(view, R.id.orderComment, "field 'orderComment'");
    view = finder.findRequiredView(source, R.id.roundImg, "field 'roundImg'");
    target.roundImg = finder.castView(view, R.id.roundImg, "field 'roundImg'");
    view = finder.findRequiredView(source, R.id.buyAgain, "field 'buyAgain'");
    target.buyAgain = finder.castView(view, R.id.buyAgain, "field 'buyAgain'");
  }

  /**
   * Nulls every field that inject filled, so the holder no longer holds references to the row's
   * views after it is reset.
   */
  @Override public void reset(T target) {
    target.orderNo = null;
    target.orderState = null;
    target.name = null;
    target.timePeriod = null;
    target.selectPackage = null;
    target.orderPrice = null;
    target.payMoney = null;
    target.orderComment = null;
    target.roundImg = null;
    target.buyAgain = null;
  }
}

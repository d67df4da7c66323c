/*
 * Binds the views of the OrderDetailActivity layout to that activity's fields, and sends clicks on
 * eight views to its single onViewClicked handler, using ButterKnife's Finder. inject looks up
 * each view by resource id in source, casts it to the field's declared type and stores it on the
 * target. If any lookup fails, injection stops at that view, so the fields after it stay unset.
 * Six clickable views are also stored as fields, while callPhone and callServe only get listeners.
 * reset undoes the field assignments but leaves the listeners on the views.
 */
package com.lansatix.housekeeper.service.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatix.housekeeper.R;

/**
 * The bound T lets one injector serve OrderDetailActivity and its subclasses. It writes the
 * activity's package-private fields directly, so it must stay in the same package as the activity.
 */
public class OrderDetailActivity$$ViewInjector<T extends OrderDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * finder decides how ids are resolved against source, for example an Activity or a View. Each
   * step is a pair of calls. findRequiredView throws IllegalStateException when the id is absent,
   * and the message quotes the third argument. castView then throws if the view's class does not
   * fit the field, for instance when orderImg is not a CornerImageView.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so after a listener is attached, view is overwritten
    // by the next lookup.
    View view;
    // The ids and field names differ here, roundImg against roundImageView. Renaming either one
    // means editing both the id constant and the description string.
    view = finder.findRequiredView(source, R.id.roundImg, "field 'roundImageView'");
    target.roundImageView = finder.castView(view, R.id.roundImg, "field 'roundImageView'");
    view = finder.findRequiredView(source, R.id.serName, "field 'serName'");
    target.serName = finder.castView(view, R.id.serName, "field 'serName'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.serTime, "field 'serTime'");
    target.serTime = finder.castView(view, R.id.serTime, "field 'serTime'");
    view = finder.findRequiredView(source, R.id.serveState, "field 'serveState'");
    target.serveState = finder.castView(view, R.id.serveState, "field 'serveState'");
    view = finder.findRequiredView(source, R.id.receiveLayout, "field 'receiveLayout'");
    target.receiveLayout = finder.castView(view, R.id.receiveLayout, "field 'receiveLayout'");
    view = finder.findRequiredView(source, R.id.noReceiveLayout, "field 'noReceiveLayout'");
    target.noReceiveLayout = finder.castView(view, R.id.noReceiveLayout, "field 'noReceiveLayout'");
    view = finder.findRequiredView(source, R.id.orderName, "field 'orderName'");
    target.orderName = finder.castView(view, R.id.orderName, "field 'orderName'");
    view = finder.findRequiredView(source, R.id.serveTime, "field 'serveTime'");
    target.serveTime = finder.castView(view, R.id.serveTime, "field 'serveTime'");
    view = finder.findRequiredView(source, R.id.orderPackage, "field 'orderPackage'");
    target.orderPackage = finder.castView(view, R.id.orderPackage, "field 'orderPackage'");
    view = finder.findRequiredView(source, R.id.orderImg, "field 'orderImg'");
    target.orderImg = finder.castView(view, R.id.orderImg, "field 'orderImg'");
    view = finder.findRequiredView(source, R.id.orderPrice, "field 'orderPrice'");
    target.orderPrice = finder.castView(view, R.id.orderPrice, "field 'orderPrice'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.payType, "field 'payType'");
    target.payType = finder.castView(view, R.id.payType, "field 'payType'");
    view = finder.findRequiredView(source, R.id.addr, "field 'addr'");
    target.addr = finder.castView(view, R.id.addr, "field 'addr'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.reorderText, "field 'reorderText'");
    target.reorderText = finder.castView(view, R.id.reorderText, "field 'reorderText'");
    view = finder.findRequiredView(source, R.id.reorderName, "field 'reorderName'");
    target.reorderName = finder.castView(view, R.id.reorderName, "field 'reorderName'");
    view = finder.findRequiredView(source, R.id.reserveTime, "field 'reserveTime'");
    target.reserveTime = finder.castView(view, R.id.reserveTime, "field 'reserveTime'");
    view = finder.findRequiredView(source, R.id.reorderPackage, "field 'reorderPackage'");
    target.reorderPackage = finder.castView(view, R.id.reorderPackage, "field 'reorderPackage'");
    view = finder.findRequiredView(source, R.id.reorderImg, "field 'reorderImg'");
    target.reorderImg = finder.castView(view, R.id.reorderImg, "field 'reorderImg'");
    view = finder.findRequiredView(source, R.id.reorderPrice, "field 'reorderPrice'");
    target.reorderPrice = finder.castView(view, R.id.reorderPrice, "field 'reorderPrice'");
    view = finder.findRequiredView(source, R.id.reorderLayout, "field 'reorderLayout'");
    target.reorderLayout = finder.castView(view, R.id.reorderLayout, "field 'reorderLayout'");
    view = finder.findRequiredView(source, R.id.orderNo, "field 'orderNo'");
    target.orderNo = finder.castView(view, R.id.orderNo, "field 'orderNo'");
    view = finder.findRequiredView(source, R.id.createTime, "field 'createTime'");
    target.createTime = finder.castView(view, R.id.createTime, "field 'createTime'");
    view = finder.findRequiredView(source, R.id.payTime, "field 'payTime'");
    target.payTime = finder.castView(view, R.id.payTime, "field 'payTime'");
    view = finder.findRequiredView(source, R.id.receiveTime, "field 'receiveTime'");
    target.receiveTime = finder.castView(view, R.id.receiveTime, "field 'receiveTime'");
    view = finder.findRequiredView(source, R.id.finishTime, "field 'finishTime'");
    target.finishTime = finder.castView(view, R.id.finishTime, "field 'finishTime'");
    view = finder.findRequiredView(source, R.id.commentLayout, "field 'commentLayout'");
    target.commentLayout = finder.castView(view, R.id.commentLayout, "field 'commentLayout'");
    // The description names both the field and the handler because this view serves both. An error
    // for a missing id then reports both uses.
    view = finder.findRequiredView(source, R.id.payMoney, "field 'payMoney' and method 'onViewClicked'");
    target.payMoney = finder.castView(view, R.id.payMoney, "field 'payMoney'");
    // ButterKnife's DebouncingOnClickListener drops further debounced clicks until the main thread
    // runs its next posted task. A quick double tap on a button therefore calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view unchanged, and the activity tells the buttons
        // apart by view.getId(). Adding a new click id needs a matching case in onViewClicked, or
        // the click falls to its default branch.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.orderStateImg, "field 'orderStateImg'");
    target.orderStateImg = finder.castView(view, R.id.orderStateImg, "field 'orderStateImg'");
    // cancelOrder gets both a field and a listener. The activity shows or hides it by order
    // status, which controls whether the click can happen at all.
    view = finder.findRequiredView(source, R.id.cancelOrder, "field 'cancelOrder' and method 'onViewClicked'");
    target.cancelOrder = finder.castView(view, R.id.cancelOrder, "field 'cancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.orderStateText, "field 'orderStateText'");
    target.orderStateText = finder.castView(view, R.id.orderStateText, "field 'orderStateText'");
    view = finder.findRequiredView(source, R.id.changeServe, "field 'changeServe' and method 'onViewClicked'");
    target.changeServe = finder.castView(view, R.id.changeServe, "field 'changeServe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // toPay and payMoney both open payment. They differ only in how the activity computes the
    // amount.
    view = finder.findRequiredView(source, R.id.toPay, "field 'toPay' and method 'onViewClicked'");
    target.toPay = finder.castView(view, R.id.toPay, "field 'toPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.orderComment, "field 'orderComment' and method 'onViewClicked'");
    target.orderComment = finder.castView(view, R.id.orderComment, "field 'orderComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // endBtn is the last view stored as a field. The two lookups that follow only attach
    // listeners.
    view = finder.findRequiredView(source, R.id.endBtn, "field 'endBtn' and method 'onViewClicked'");
    target.endBtn = finder.castView(view, R.id.endBtn, "field 'endBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // callPhone has no field, only a listener. reset therefore has nothing to clear for it, and
    // the same holds for callServe below.
    view = finder.findRequiredView(source, R.id.callPhone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup. If it throws, every field and listener set above is already in
    // place on the target.
    view = finder.findRequiredView(source, R.id.callServe, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls all 38 fields that inject assigned, in the same order, so the target no longer refers to
   * the views. The views keep their click listeners, and those listeners still refer to target.
   */
  @Override public void reset(T target) {
    target.roundImageView = null;
    target.serName = null;
    target.sex = null;
    target.serTime = null;
    target.serveState = null;
    target.receiveLayout = null;
    target.noReceiveLayout = null;
    target.orderName = null;
    target.serveTime = null;
    target.orderPackage = null;
    target.orderImg = null;
    target.orderPrice = null;
    target.remark = null;
    target.payType = null;
    target.addr = null;
    target.phone = null;
    target.name = null;
    target.reorderText = null;
    target.reorderName = null;
    target.reserveTime = null;
    target.reorderPackage = null;
    target.reorderImg = null;
    target.reorderPrice = null;
    target.reorderLayout = null;
    target.orderNo = null;
    target.createTime = null;
    target.payTime = null;
    target.receiveTime = null;
    target.finishTime = null;
    target.commentLayout = null;
    target.payMoney = null;
    target.orderStateImg = null;
    target.cancelOrder = null;
    target.orderStateText = null;
    target.changeServe = null;
    target.toPay = null;
    target.orderComment = null;
    target.endBtn = null;
  }
}

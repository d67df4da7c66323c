/*
 * Binds the views of the order-submission screen to fields of a SubmitOrderActivity and sends
 * clicks on four of them to its onViewClicked(View). inject looks up each required view in the
 * source by id, casts it to the field's declared type and stores it on the target. reset later
 * sets the same fields back to null. inject must run after the content view exists, because every
 * lookup is required and fails otherwise. The fields are usable only between inject and reset.
 */
package com.lansatix.housekeeper.service.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.widget.CornerImageView;

public class SubmitOrderActivity$$ViewInjector<T extends SubmitOrderActivity> implements ButterKnife.Injector<T> {
  /**
   * finder hides where the lookups happen, so the same method serves an Activity or a View as
   * source. The description string passed with each id is what ButterKnife puts in the exception
   * when the view is absent or has the wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.orderName = finder.castView((View) finder.findRequiredView(source, R.id.orderName, "field 'orderName'"), R.id.orderName, "field 'orderName'");
    target.serveTime = finder.castView((View) finder.findRequiredView(source, R.id.serveTime, "field 'serveTime'"), R.id.serveTime, "field 'serveTime'");
    target.orderPackage = finder.castView((View) finder.findRequiredView(source, R.id.orderPackage, "field 'orderPackage'"), R.id.orderPackage, "field 'orderPackage'");
    target.orderImg = finder.castView((View) finder.findRequiredView(source, R.id.orderImg, "field 'orderImg'"), R.id.orderImg, "field 'orderImg'");
    target.orderTime = finder.castView((View) finder.findRequiredView(source, R.id.orderTime, "field 'orderTime'"), R.id.orderTime, "field 'orderTime'");
    // The field groupMonth is filled from the view with id groupRest, so renaming either the field
    // or that layout id means changing this line and the matching reset line.
    target.groupMonth = finder.castView((View) finder.findRequiredView(source, R.id.groupRest, "field 'groupMonth'"), R.id.groupRest, "field 'groupMonth'");
    target.name = finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.addr = finder.castView((View) finder.findRequiredView(source, R.id.addr, "field 'addr'"), R.id.addr, "field 'addr'");
    target.phone = finder.castView((View) finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
    target.remark = finder.castView((View) finder.findRequiredView(source, R.id.remark, "field 'remark'"), R.id.remark, "field 'remark'");
    target.orderSum = finder.castView((View) finder.findRequiredView(source, R.id.orderSum, "field 'orderSum'"), R.id.orderSum, "field 'orderSum'");
    target.sum = finder.castView((View) finder.findRequiredView(source, R.id.sum, "field 'sum'"), R.id.sum, "field 'sum'");
    // For these views one lookup serves both the field and the click binding, which is why the
    // description names the field and the method together.
    View view1 = (View) finder.findRequiredView(source, R.id.imgAddr, "field 'imgAddr' and method 'onViewClicked'");
    target.imgAddr = finder.castView(view1, R.id.imgAddr, "field 'imgAddr'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // dispatching, so a quick double tap reaches onViewClicked once. All four listeners pass the
    // tapped view, so the activity can tell them apart by its id.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view2 = (View) finder.findRequiredView(source, R.id.addrLayout, "field 'addrLayout' and method 'onViewClicked'");
    target.addrLayout = finder.castView(view2, R.id.addrLayout, "field 'addrLayout'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.discount = finder.castView((View) finder.findRequiredView(source, R.id.discount, "field 'discount'"), R.id.discount, "field 'discount'");
    View view3 = (View) finder.findRequiredView(source, R.id.payDay, "field 'payDay' and method 'onViewClicked'");
    target.payDay = finder.castView(view3, R.id.payDay, "field 'payDay'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.normalPay = finder.castView((View) finder.findRequiredView(source, R.id.normalPay, "field 'normalPay'"), R.id.normalPay, "field 'normalPay'");
    target.patrolPay = finder.castView((View) finder.findRequiredView(source, R.id.patrolPay, "field 'patrolPay'"), R.id.patrolPay, "field 'patrolPay'");
    target.payMonth = finder.castView((View) finder.findRequiredView(source, R.id.payMonth, "field 'payMonth'"), R.id.payMonth, "field 'payMonth'");
    target.saleText = finder.castView((View) finder.findRequiredView(source, R.id.saleText, "field 'saleText'"), R.id.saleText, "field 'saleText'");
    target.orderTimeLayout = finder.castView((View) finder.findRequiredView(source, R.id.orderTimeLayout, "field 'orderTimeLayout'"), R.id.orderTimeLayout, "field 'orderTimeLayout'");
    target.orderTimeImg = finder.castView((View) finder.findRequiredView(source, R.id.orderTimeImg, "field 'orderTimeImg'"), R.id.orderTimeImg, "field 'orderTimeImg'");
    target.restTip = finder.castView((View) finder.findRequiredView(source, R.id.restTip, "field 'restTip'"), R.id.restTip, "field 'restTip'");
    // payNow is only clicked and never stored, so it has no field here and nothing to clear in
    // reset.
    View view4 = (View) finder.findRequiredView(source, R.id.payNow, "method 'onViewClicked'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay attached to their views and keep a
   * reference to the target for as long as those views exist.
   */
  @Override public void reset(T target) {
    target.orderName = null;
    target.serveTime = null;
    target.orderPackage = null;
    target.orderImg = null;
    target.orderTime = null;
    target.groupMonth = null;
    target.name = null;
    target.addr = null;
    target.phone = null;
    target.remark = null;
    target.orderSum = null;
    target.sum = null;
    target.imgAddr = null;
    target.addrLayout = null;
    target.discount = null;
    target.payDay = null;
    target.normalPay = null;
    target.patrolPay = null;
    target.payMonth = null;
    target.saleText = null;
    target.orderTimeLayout = null;
    target.orderTimeImg = null;
    target.restTip = null;
  }
}

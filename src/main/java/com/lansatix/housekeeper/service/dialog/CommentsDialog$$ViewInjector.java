/*
 * Binds the tag flow layout and star bar of a CommentsDialog and sends clicks on close and
 * submitComment to one onViewClicked(View), which tells them apart by the view's id. reset clears
 * the two fields but leaves both click listeners attached.
 */
package com.lansatix.housekeeper.service.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.widget.StarBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CommentsDialog$$ViewInjector<T extends CommentsDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.flowlayout = finder.castView((View) finder.findRequiredView(source, R.id.flowlayout, "field 'flowlayout'"), R.id.flowlayout, "field 'flowlayout'");
    // The starBar field is filled from the view whose id is startBar, so the field name and the
    // layout id differ.
    target.starBar = finder.castView((View) finder.findRequiredView(source, R.id.startBar, "field 'starBar'"), R.id.startBar, "field 'starBar'");
    View view1 = (View) finder.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view2 = (View) finder.findRequiredView(source, R.id.submitComment, "method 'onViewClicked'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.flowlayout = null;
    target.starBar = null;
  }
}

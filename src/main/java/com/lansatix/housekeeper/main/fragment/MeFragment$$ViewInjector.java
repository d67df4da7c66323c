/*
 * Connects MeFragment's view fields and click handler to its inflated layout. inject looks up each
 * id in source through the Finder and stores headImg, vipLevel and nickName on the target. It also
 * attaches a listener to fourteen views, headImg included, and every one of them forwards to the
 * single onViewClicked method, which tells them apart by id. reset nulls the three fields again,
 * but the listeners stay on the views. ButterKnife.inject in MeFragment.onCreateView reaches
 * inject, so every id looked up here must exist in fragment_me.
 */
package com.lansatix.housekeeper.main.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.CircleImageView;
import com.lansatix.housekeeper.R;

/**
 * T is bounded by MeFragment so the generated code can assign its package-private fields and call
 * onViewClicked directly.
 */
public class MeFragment$$ViewInjector<T extends MeFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener captures the final target rather
        // than view, so reassigning view leaves earlier listeners intact.
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted text names the
        // field or method in that error. headImg is both a field and a click target, so one lookup
        // serves both.
        view = (View) finder.findRequiredView(source, R.id.headImg, "field 'headImg' and method 'onViewClicked'");
        target.headImg = (CircleImageView) finder.castView(view, R.id.headImg, "field 'headImg'");
        // DebouncingOnClickListener drops a second click until the main thread has run the
        // re-enable it posts, so a quick double tap on any of these views calls onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // vipLevel and nickName are bound as fields only and get no listener.
        target.vipLevel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.vipLevel, "field 'vipLevel'"), R.id.vipLevel, "field 'vipLevel'");
        target.nickName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nickName, "field 'nickName'"), R.id.nickName, "field 'nickName'");
        // From here on the views are click targets only. Nothing is stored on the target, and each
        // lookup still fails at once if the id is missing.
        view = (View) finder.findRequiredView(source, R.id.vipLayout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rechargeLayout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.walletLayout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.personDataLayout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.shopLayout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.oldBindLayout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.hardBindLayout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.messageLayout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // exitLayout uses the same forwarding; the confirm dialog and logout happen in
        // onViewClicked, not here.
        view = (View) finder.findRequiredView(source, R.id.exitLayout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.nameLayout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.getNurse, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.aboutUs, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.invoiceLayout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears only the fields inject set, so the fragment keeps no stale views. Nothing here
     * detaches the click listeners.
     */
    @Override
    public void reset(T target) {
        target.headImg = null;
        target.vipLevel = null;
        target.nickName = null;
    }

}

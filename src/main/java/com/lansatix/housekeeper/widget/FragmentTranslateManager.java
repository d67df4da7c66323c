/*
 * Switches which fragment is visible in one container as the tab group's selection changes. The
 * group's change listener maps the checked button to a child index, shows that fragment in one
 * transaction and notifies the optional tab listener. A fragment is added only when first selected
 * and is only shown or hidden after that.
 */
package com.lansatix.housekeeper.widget;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * 底部导航切换：选中哪个标签就在容器里显示对应的Fragment
 */
public class FragmentTranslateManager {

    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    /**
     * Parallel to fragments: an entry turns true once that fragment is added, so no fragment is
     * added twice.
     */
    private boolean[] added;
    private int containerId;
    private OnTabSelectedListener tabSelectedListener;

    public void init(MainRadioGrop radioGroup, FragmentManager fragmentManager, List<Fragment> fragments, int containerId) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.containerId = containerId;
        this.added = new boolean[fragments.size()];
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // The index is the button's place among the group's children, so the fragments must be
            // listed in button order; a cleared check gives -1, which hides every added fragment.
            int position = group.indexOfChild(group.findViewById(checkedId));
            showFragment(position);
            if (tabSelectedListener != null) {
                tabSelectedListener.onTabSelected(position);
            }
        });
    }

    private void showFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == position) {
                if (!added[i]) {
                    transaction.add(containerId, fragment);
                    added[i] = true;
                }
                transaction.show(fragment);
            } else if (added[i]) {
                transaction.hide(fragment);
            }
        }
        // Commits even after the host has saved its state, accepting that this change may be lost
        // on restore.
        transaction.commitAllowingStateLoss();
    }

    public void setTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }
}

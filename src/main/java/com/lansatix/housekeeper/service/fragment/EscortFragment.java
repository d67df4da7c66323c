/*
 * Inflates the escort layout into the given container without attaching it, binds any
 * ButterKnife-annotated members of this fragment to that view, and returns it; it keeps no other
 * state.
 */
package com.lansatix.housekeeper.service.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixsaro.base.fragment.BaseFragment;
import com.lansatix.housekeeper.R;

/**
 * 陪诊
 */
public class EscortFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_escort, container, false);
        ButterKnife.inject(this, view);
        return view;
    }
}

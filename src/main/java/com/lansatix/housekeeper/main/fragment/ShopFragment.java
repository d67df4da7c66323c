/*
 * Inflates the shop tab's layout and runs ButterKnife binding on it. The fragment declares no
 * bound fields or click handlers, so the screen shows only what the layout contains.
 */
package com.lansatix.housekeeper.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixsaro.base.fragment.BaseFragment;
import com.lansatix.housekeeper.R;

public class ShopFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        ButterKnife.inject(this, view);
        return view;
    }
}

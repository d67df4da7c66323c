/*
 * Lists orders filtered by the status picked on a bar of eight sliding tabs, and opens the detail
 * screen for a tapped row. onCreateView binds the views, wires the tabs in initListView, then sets
 * the row click. Choosing a tab sets the list's query and refreshes it. The detail screen is
 * opened with request code 0, and a result of 2000 refreshes the current list.
 */
package com.lansatix.housekeeper.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixsaro.base.fragment.BaseFragment;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.service.activity.OrderDetailActivity;
import com.lansatix.housekeeper.service.listview.OrderListView;
import com.lansatix.housekeeper.widget.slidetab.SlidingTabsAdapter;
import com.lansatix.housekeeper.widget.slidetab.SlidingTagView;

public class OrderFragment extends BaseFragment {

    @InjectView(R.id.orderListView)
    public OrderListView orderListView;
    @InjectView(R.id.tabView)
    SlidingTagView tabView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.inject(this, view);
        initListView();
        // Reads the order id from the adapter item at the clicked position and passes it under the
        // extra key "id"; request code 0 pairs with onActivityResult.
        orderListView.setOnItemClickListener((parent, view1, position, id) -> {
            Intent intent = new Intent(getActivity(),OrderDetailActivity.class);
            intent.putExtra("id",orderListView.getItem(position).getOrderId());
            startActivityForResult(intent,0);
        });
        return view;
    }

    private void initListView() {
        // The array length sets the tab count, so a new title adds a tab, but its position also
        // needs a case in the callback.
        String[] titleSlide = new String[]{"待付款", "已付款", "已接单", "正在服务", "已完成","已取消","待退款","已退款"};
        SlidingTabsAdapter adapter = new SlidingTabsAdapter(titleSlide, getActivity());
        tabView.setAdapter(adapter, titleSlide.length);
        // Tab position n is sent as status string n, so the third tab (position 2) calls
        // setParam("2", ...). The second argument is the same for every tab. A position outside 0
        // to 7 skips setParam and refreshes with the previous filter.
        tabView.setTabCallBack(position -> {
            switch (position) {
                case 0:
                    orderListView.setParam("0","1148768585234124800");
                    break;
                case 1:
                    orderListView.setParam("1","1148768585234124800");
                    break;
                case 2:
                    orderListView.setParam("2","1148768585234124800");
                    break;
                case 3:
                    orderListView.setParam("3","1148768585234124800");
                    break;
                case 4:
                    orderListView.setParam("4","1148768585234124800");
                    break;
                case 5:
                    orderListView.setParam("5","1148768585234124800");
                    break;
                case 6:
                    orderListView.setParam("6","1148768585234124800");
                    break;
                case 7:
                    orderListView.setParam("7","1148768585234124800");
                    break;
            }
            // Runs after setParam so the refresh loads with the new filter.
            orderListView.setRefreshing(true);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 2000 on request 0 refreshes, and the filter from the last chosen tab is
        // kept.
        switch (requestCode) {
            case 0:
                switch (resultCode){
                    case 2000:
                        orderListView.setRefreshing(true);
                        break;
                }
                break;
            default:
                break;
        }
    }
}

/*
 * BaseView extended with loadOrderInfo, which takes an Order, and three order-action callbacks
 * that take no parameters.
 */
package com.lansatix.housekeeper.service.view;

import com.ixsaro.base.view.BaseView;
import com.lansatix.housekeeper.main.model.Order;

public interface OrderView extends BaseView {
    //订单详情
    void loadOrderInfo(Order order);

    //取消订单
    void cancelOrder();

    //终止订单
    void endOrder();

    //更换护工
    void changeNurse();
}

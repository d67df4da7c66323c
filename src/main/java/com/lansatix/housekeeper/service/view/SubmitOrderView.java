/*
 * BaseView for order submission, called with the default OldMan, the PreparePay of a placed order
 * and WxPay parameters, and given a success signal without parameters.
 */
package com.lansatix.housekeeper.service.view;

import com.ixsaro.base.view.BaseView;
import com.lansatix.housekeeper.bindoldman.model.OldMan;
import com.lansatix.housekeeper.service.model.PreparePay;
import com.lansatix.housekeeper.service.model.WxPay;

public interface SubmitOrderView extends BaseView {
    //默认老人资料
    void getDefaultAddr(OldMan oldMan);

    //下单成功
    void getPayData(PreparePay preparePay);

    //微信支付参数
    void wxPayResult(WxPay wxPay);

    //支付校验成功
    void wxPaySuccess();
}

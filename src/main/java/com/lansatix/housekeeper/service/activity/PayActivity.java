/*
 * Lets the user pick a payment method and, for the WeChat option, starts a payment. onViewClicked
 * reads the checked option and asks the presenter for a payment order, using the intent's title
 * and payAmount extras and the shared order id. The reply reaches wxPayResult, which stores the
 * trade number in shared static state and then has doWeChatPay send the signed request through the
 * WeChat SDK. The other SubmitOrderView callbacks are empty.
 */
package com.lansatix.housekeeper.service.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.kyle.radiogrouplib.NestedRadioGroup;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.bindoldman.model.OldMan;
import com.lansatix.housekeeper.service.model.PreparePay;
import com.lansatix.housekeeper.service.model.WxPay;
import com.lansatix.housekeeper.service.presenter.ServicePresenter;
import com.lansatix.housekeeper.service.view.SubmitOrderView;
import com.lansatix.housekeeper.utils.SystemConstant;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayActivity extends BaseActivity implements SubmitOrderView {
    NestedRadioGroup nestedGroup;
    private ServicePresenter servicePresenter = new ServicePresenter(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.inject(this);

    }

    @Override
    public void wxPaySuccess() {

    }

    @Override
    public void getPayData(PreparePay payDto) {

    }

    @Override
    public void wxPayResult(WxPay wxPay) {
        // The trade number is kept in shared static state before the request is sent, so it is
        // already set once the payment leaves the app.
        SystemConstant.OUT_TADE_NO = wxPay.getOutTradeNo();
        doWeChatPay(wxPay);
    }

    @Override
    public void getDefaultAddr(OldMan oldMan) {

    }

    /**
     * The app is registered with the SDK before sendReq. Every request field except the fixed
     * package value is copied straight from the server reply.
     */
    private void doWeChatPay(WxPay wxPay) {
        //获取IWXAPI实例
        IWXAPI api = WXAPIFactory.createWXAPI(this, SystemConstant.WXAPPID);
        //将应用注册到微信
        api.registerApp(SystemConstant.WXAPPID);
        PayReq request = new PayReq();
        request.appId = wxPay.getAppid();//应用APPID
        request.partnerId = wxPay.getPartnerid();//商户号
        request.prepayId = wxPay.getPrepayid();//预支付订单号
        request.nonceStr = wxPay.getNoncestr();//随机字符串
        request.timeStamp = wxPay.getTimestamp();//时间戳
        request.packageValue = "Sign=WXPay";//固定值
        request.sign = wxPay.getSign();//签名
        //发送请求到微信
        api.sendReq(request);
    }

    public void onViewClicked(View view) {
        // Only the second option starts a payment. The first shows a not-available message, and
        // having no option checked prompts the user to choose one.
        if (nestedGroup.getCheckedRadioLayoutId() == R.id.radio1) {
            showMessage("暂未开放");
        } else if (nestedGroup.getCheckedRadioLayoutId() == R.id.radio2) {
            servicePresenter.wxPayOrder(getIntent().getStringExtra("title"), SystemConstant.ORDERID, getIntent().getStringExtra("payAmount"), "APP");
        } else {
            showMessage("请选择付款方式");
        }
    }

}

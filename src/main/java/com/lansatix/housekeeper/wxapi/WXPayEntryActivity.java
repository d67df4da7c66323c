/*
 * Handles the WeChat SDK's payment callback and shows the payment result screen. onCreate inflates
 * pay_result, binds the views and passes the launching intent to the WeChat API, which reports
 * back through onResp. On success, onResp asks ServicePresenter to verify the payment using the
 * trade number and order id held in SystemConstant. The presenter then answers through
 * wxPaySuccess or errorMessage. Both SystemConstant values must therefore be set before the
 * payment result arrives. Leaving the screen always reopens MainActivity with fragment_flag 1.
 */
package com.lansatix.housekeeper.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.GradientTitleBar;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.bindoldman.model.OldMan;
import com.lansatix.housekeeper.main.activity.MainActivity;
import com.lansatix.housekeeper.service.model.PreparePay;
import com.lansatix.housekeeper.service.model.WxPay;
import com.lansatix.housekeeper.service.presenter.ServicePresenter;
import com.lansatix.housekeeper.service.view.SubmitOrderView;
import com.lansatix.housekeeper.utils.SystemConstant;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler,
        SubmitOrderView {

    private IWXAPI api;
    @InjectView(R.id.img)
    ImageView img;
    @InjectView(R.id.text)
    TextView text;
    @InjectView(R.id.titleBar)
    GradientTitleBar titleBar;
    @InjectView(R.id.payTime)
    TextView payTime;
    @InjectView(R.id.login_btn)
    Button loginBtn;

    /**
     * The presenter receives this activity as its view, so its callbacks write to the bound fields
     * below.
     */
    private ServicePresenter servicePresenter = new ServicePresenter(this);

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
        // Views are bound before handleIntent, so they exist by the time onResp or the presenter
        // callbacks set their content.
        ButterKnife.inject(this);
        api = WXAPIFactory.createWXAPI(this, SystemConstant.WXAPPID);
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so a reused instance handles the new payment result, not the
		// one it was first launched with.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

    /**
     * Every finish, including the cancel branch in onResp, also opens MainActivity with
     * fragment_flag 1.
     */
    @Override
    public void finish() {
        super.finish();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("fragment_flag", 1);
        startActivity(intent);
    }

    @Override
	public void onReq(BaseReq req) {
		// Incoming requests are only logged and get no reply.
		Log.i("申请值===", req.toString());
	}

	@Override
	public void onResp(BaseResp resp) {
		// Any code other than 0, -1 or -2 falls to default and leaves the layout as inflated.
		switch (resp.errCode) {
		case 0://支付成功
            // A success code does not change the screen yet. The server check decides between
            // wxPaySuccess and errorMessage.
            servicePresenter.payVerify(SystemConstant.OUT_TADE_NO,SystemConstant.ORDERID);
			break;
		case -1://支付异常
            img.setImageResource(R.drawable.ic_pay_fail);
            loginBtn.setVisibility(View.GONE);
            text.setText("支付异常");
            titleBar.setTitleText("付款失败");
            payTime.setText("我们将尽快给您处理");
			break;
		case -2://取消支付
            Toast.makeText(WXPayEntryActivity.this,  "您取消了支付", Toast.LENGTH_SHORT).show();
            // This goes through the overridden finish, so cancelling returns to MainActivity.
            finish();
			break;
		default:
			break;
		}
	}

    @Override
    public void getDetails(Object data) {

    }

    @Override
    public void getPayData(PreparePay preparePay) {

    }

    @Override
    public void getDefaultAddr(OldMan oldMan) {

    }

    @Override
    public void wxPayResult(WxPay wxPay) {
    }

    @Override
    public void wxPaySuccess() {
        img.setImageResource(R.drawable.ic_pay_success);
        loginBtn.setVisibility(View.VISIBLE);
        text.setText("付款成功");
        titleBar.setTitleText("付款成功");
        payTime.setText("您的订单号是："+ SystemConstant.ORDERID);
        // The button opens MainActivity with the same extra that finish uses.
        loginBtn.setOnClickListener(view -> {
            Intent intent = new Intent(WXPayEntryActivity.this, MainActivity.class);
            intent.putExtra("fragment_flag", 1);
            startActivity(intent);
        });
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void errorMessage(String message) {
        // Shows the same failure state as the -1 branch of onResp, so a rejected verification
        // looks the same as a failed payment.
        img.setImageResource(R.drawable.ic_pay_fail);
        loginBtn.setVisibility(View.GONE);
        text.setText("支付异常");
        titleBar.setTitleText("付款失败");
        payTime.setText("我们将尽快给您处理");
    }
}

/*
 * Builds an order-confirmation screen for the service passed in the launching intent's "data"
 * bundle, with one of two pricing modes chosen in initView from the service title: a per-day mode
 * with a rest-day radio choice, or a per-month mode. Text watchers on the day and month fields and
 * the radio-group listener recompute the total on each change and write it to orderSum, formatted
 * with a currency string, and to sum, as a bare number. The presenter supplies a default elder
 * address through getDefaultAddr, and a pick from the elder list comes back through
 * onActivityResult; both set the oldMan field that the pay button requires. On payNow the input is
 * checked, a one-item SKU JSON array is built and makeOrders is called, and getPayData then saves
 * the order id in SystemConstant and opens PayActivity with the amount read back from sum.
 */
package com.lansatix.housekeeper.service.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.jereibaselibrary.image.JRSetImage;
import com.jereibaselibrary.tools.JRStringUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.bindoldman.activity.OldManListActivity;
import com.lansatix.housekeeper.bindoldman.model.OldMan;
import com.lansatix.housekeeper.service.model.PreparePay;
import com.lansatix.housekeeper.service.model.ServiceModel;
import com.lansatix.housekeeper.service.model.Skus;
import com.lansatix.housekeeper.service.model.WxPay;
import com.lansatix.housekeeper.service.presenter.ServicePresenter;
import com.lansatix.housekeeper.service.view.SubmitOrderView;
import com.lansatix.housekeeper.utils.DateUtil;
import com.lansatix.housekeeper.utils.DoubleUtils;
import com.lansatix.housekeeper.utils.IntentUtils;
import com.lansatix.housekeeper.utils.SystemConstant;
import com.lansatix.housekeeper.widget.CornerImageView;
import com.yb.picker_view.TimeDialog;
import com.yb.picker_view.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Implements SubmitOrderView so the presenter can call back with the default address, the prepared
 * payment and the WeChat results; fields below are bound by ButterKnife.inject in onCreate.
 */
public class SubmitOrderActivity extends BaseActivity implements SubmitOrderView {

    @InjectView(R.id.addrLayout)
    ConstraintLayout addrLayout;
    @InjectView(R.id.imgAddr)
    ImageView imgAddr;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.phone)
    TextView phone;
    @InjectView(R.id.addr)
    TextView addr;
    @InjectView(R.id.orderImg)
    CornerImageView orderImg;
    @InjectView(R.id.orderName)
    TextView orderName;
    @InjectView(R.id.sum)
    TextView sum;
    @InjectView(R.id.orderPackage)
    TextView orderPackage;
    @InjectView(R.id.orderTimeLayout)
    FrameLayout orderTimeLayout;
    @InjectView(R.id.payDay)
    EditText payDay;
    @InjectView(R.id.orderSum)
    TextView orderSum;
    @InjectView(R.id.remark)
    EditText remark;
    @InjectView(R.id.payMonth)
    EditText payMonth;
    @InjectView(R.id.serveTime)
    TextView serveTime;
    @InjectView(R.id.orderTime)
    TextView orderTime;
    @InjectView(R.id.orderTimeImg)
    ImageView orderTimeImg;
    @InjectView(R.id.restTip)
    TextView restTip;
    @InjectView(R.id.groupRest)
    RadioGroup groupMonth;
    @InjectView(R.id.normalPay)
    LinearLayout normalPay;
    @InjectView(R.id.discount)
    TextView discount;
    @InjectView(R.id.patrolPay)
    LinearLayout patrolPay;
    @InjectView(R.id.saleText)
    TextView saleText;

    /**
     * Created with this activity as its view, so presenter results arrive on getDefaultAddr and
     * getPayData.
     */
    private ServicePresenter servicePresenter = new ServicePresenter(this);
    /**
     * Stays null when the intent carries no "data"; initView then does nothing, but the watchers
     * and radio listener still read its price.
     */
    private ServiceModel serviceModel;

    /**
     * Only built in the per-day mode; the per-month mode clears the click listener that would show
     * it.
     */
    private TimePickerView orderTimePickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order);
        ButterKnife.inject(this);
        // The default address comes back later through getDefaultAddr, not as a return value.
        servicePresenter.getDefaultOldMan();
        serviceModel = (ServiceModel) IntentUtils.getBundleData(this, "data");
        // Must follow the serviceModel assignment, since initView reads the service to pick the
        // pricing mode and seed the totals.
        initView();

        payDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field clears both totals instead of parsing, because Integer.parseInt
                // would throw on "".
                if (!s.toString().equals("")) {
                    int day = Integer.parseInt(s.toString());
                    // Thirty or more days gets a 0.9 multiplier, e.g. unit price 100 and 35 days
                    // on radio1 gives 100 * 35 * 0.9 = 3150.
                    if (day >= 30) {
                        discount.setText("9折");
                        // radio1 bills every day; the other choice bills day - day / 7, dropping
                        // one day per full week by integer division.
                        if (groupMonth.getCheckedRadioButtonId() == R.id.radio1) {
                            orderSum.setText(String.format(getResources().getString(R.string.str_money_with_space), DoubleUtils.format(serviceModel.getCarousePrice()
                                    * day * 0.9)));
                            sum.setText(DoubleUtils.format(serviceModel.getCarousePrice() * day * 0.9));
                        } else {
                            orderSum.setText(String.format(getResources().getString(R.string.str_money_with_space), DoubleUtils.format(serviceModel.getCarousePrice()
                                    * (day - day / 7) * 0.9)));
                            sum.setText(DoubleUtils.format(serviceModel.getCarousePrice() * (day - day / 7) * 0.9));
                        }
                    } else {
                        discount.setText("无折扣");
                        if (groupMonth.getCheckedRadioButtonId() == R.id.radio1) {
                            orderSum.setText(String.format(getResources().getString(R.string.str_money_with_space), DoubleUtils.format(serviceModel.getCarousePrice()
                                    * day)));
                            sum.setText(DoubleUtils.format(serviceModel.getCarousePrice() * day));
                        } else {
                            // Same week deduction without discount, e.g. 20 days gives 20 - 2 = 18
                            // billable days.
                            int everyMonthDay = day - day / 7;
                            orderSum.setText(String.format(getResources().getString(R.string.str_money_with_space), DoubleUtils.format(serviceModel.getCarousePrice() * everyMonthDay)));
                            sum.setText(DoubleUtils.format(serviceModel.getCarousePrice() * everyMonthDay));
                        }
                    }
                } else {
                    // Clearing sum matters because getPayData parses sum's text as a double.
                    orderSum.setText("");
                    sum.setText("");
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Per-month mode: the total is the unit price times the month count, with no rest-day
        // deduction.
        payMonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals("")) {
                    int month = Integer.parseInt(s.toString());
                    // Three or more months gets 0.9, e.g. unit price 100 and 4 months gives 360; 2
                    // months gives 200.
                    if (month >= 3) {
                        discount.setText("9折");
                        orderSum.setText(String.format(getResources().getString(R.string.str_money_with_space), DoubleUtils.format(serviceModel.getCarousePrice()
                                * month * 0.9)));
                        sum.setText(DoubleUtils.format(serviceModel.getCarousePrice() * month * 0.9));
                    } else {
                        discount.setText("无折扣");
                        orderSum.setText(String.format(getResources().getString(R.string.str_money_with_space), DoubleUtils.format(serviceModel.getCarousePrice()
                                * month)));
                        sum.setText(DoubleUtils.format(serviceModel.getCarousePrice() * month));
                    }
                } else {
                    orderSum.setText("");
                    sum.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Recomputes the day total when the rest-day choice changes, repeating the same formulas
        // as the payDay watcher so both paths agree.
        groupMonth.setOnCheckedChangeListener((group, checkedId) -> {

            // Without a day count there is nothing to price, so the previous total is left as it
            // was.
            if (JRStringUtils.isEmpty(payDay.getText().toString())) {
                showMessage("请输入服务天数");
                return;
            }
            int day = Integer.parseInt(payDay.getText().toString());

            double price = 0;
            // Reads the checked id from the group rather than the lambda's checkedId; both name
            // the newly checked button here.
            switch (groupMonth.getCheckedRadioButtonId()) {
                case R.id.radio1:
                    if (day >= 30) {
                        price = serviceModel.getCarousePrice() * day * 0.9;
                    } else {
                        price = serviceModel.getCarousePrice() * day;
                    }
                    break;
                case R.id.radio2:
                    if (day >= 30) {
                        int everyMonthDay = day - day / 7;
                        price = serviceModel.getCarousePrice() * everyMonthDay * 0.9;
                    } else {
                        int everyMonthDay = day - day / 7;
                        price = serviceModel.getCarousePrice() * everyMonthDay;
                    }
                    break;
                // Any other id leaves price at 0, which is then written to both totals.
                default:

            }

            orderSum.setText(String.format(getResources().getString(R.string.str_money_with_space), DoubleUtils.format(price)));
            sum.setText(DoubleUtils.format(price));
        });

    }


    //输入框弹出键盘
    private void showInputTips(EditText editText) {
        // Both focus flags are set before requestFocus so the field can accept focus even if it
        // was made non-focusable in the layout.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager)
                editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null; the keyboard is only requested when a manager exists.
        if (inputManager != null) {
            inputManager.showSoftInput(editText, 0);
        }
    }

    @Override
    public void getDefaultAddr(OldMan oldMan) {
        // A null elder shows the add-address image and hides the address block, leaving oldMan
        // unset so payNow stops with an add-address message.
        if (oldMan != null) {
            this.oldMan = oldMan;
            imgAddr.setVisibility(View.GONE);
            addrLayout.setVisibility(View.VISIBLE);
            name.setText(oldMan.getName());
            phone.setText(oldMan.getPhone());
            addr.setText(String.format(getResources().getString(R.string.str_addr_receive), oldMan.getProvince_name(),
                    oldMan.getCity_name(), oldMan.getDistrict_name(), oldMan.getDetail_address()));

        } else {
            imgAddr.setVisibility(View.VISIBLE);
            addrLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Filled by getDefaultAddr or onActivityResult; payNow refuses to order while it is null.
     */
    private OldMan oldMan;

    @Override
    public void getPayData(PreparePay data) {
        // Stores the order id in a static field for later screens to read.
        SystemConstant.ORDERID = data.getOrderId();
        // The amount is sum's displayed text parsed as a double and scaled by 100 before
        // DoubleUtils.formatInt, e.g. "2700" becomes 270000.
        IntentUtils.intentClass(this, PayActivity.class, new IntentUtils.Property("title", serviceModel.getTitle()),
                new IntentUtils.Property("payAmount", DoubleUtils.formatInt(Double.parseDouble(sum.getText().toString()) * 100)));
    }

    @Override
    public void wxPayResult(WxPay data) {

    }

    @Override
    public void wxPaySuccess() {

    }

    /**
     * Dispatches taps by view id: pay, focusing the day field, or opening the elder list for an
     * address.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.payNow:
                // With no service loaded the pay tap does nothing.
                if (serviceModel != null) {
                    // normalPay is visible only in per-day mode, so visibility decides which input
                    // and rules apply.
                    if (normalPay.getVisibility() == View.VISIBLE) {
                        if (JRStringUtils.isEmpty(payDay.getText().toString())) {
                            showMessage("请输入付款天数");
                            return;
                        }
                        int day = Integer.parseInt(payDay.getText().toString());
                        if (oldMan == null) {
                            showMessage("请添加地址");
                            return;
                        }
                        // Day orders need at least 7 days; the check comes after parsing, so a
                        // non-empty field is required first.
                        if (day < 7) {
                            showMessage("付款天数不低于7天");
                            return;
                        }
                        // The total is taken from sum as already computed by the watchers, not
                        // recalculated here.
                        String totalAmount = sum.getText().toString();
                        double price = 0;
                        // This is the per-unit price sent in the SKU entry, discounted by the same
                        // 30-day rule as the total.
                        if (day >= 30) {
                            price = serviceModel.getCarousePrice() * 0.9;
                        } else {
                            price = serviceModel.getCarousePrice();
                        }
                        // getCarouseProducts is parsed as JSON into a single Skus object whose
                        // skuId goes into the order line.
                        Skus skus = new Gson().fromJson(serviceModel.getCarouseProducts(), Skus.class);
                        // The service date is the orderTime text with a fixed 08:00:00 time
                        // appended, and the day count is sent as entered.
                        servicePresenter.makeOrders("微信", totalAmount, oldMan.getProvince_name(), oldMan.getCity_name(), oldMan.getDistrict_name(),
                                oldMan.getDetail_address(), oldMan.getName(), oldMan.getPhone(), MyLocationListenner.longitude + "",
                                MyLocationListenner.latitude + "", "[{\"skuId\":\"" + skus.getSkuId() + "\",\"price\":\"" + price + "\"}]", remark.getText().toString(),
                                serviceModel.getTitle(), orderTime.getText().toString() + " " + "08:00:00", payDay.getText().toString(),
                                serviceModel.getCarouseServeMinute(), serviceModel.getProductId(), oldMan.getSex());
                    } else {
                        if (JRStringUtils.isEmpty(payMonth.getText().toString())) {
                            showMessage("请输入付款月数");
                            return;
                        }

                        int month = Integer.parseInt(payMonth.getText().toString());
                        if (oldMan == null) {
                            showMessage("请添加地址");
                            return;
                        }
                        // Zero months would give an empty order, so it is rejected; the month
                        // field has no other lower bound here.
                        if (month == 0) {
                            showMessage("请输入正确的付款月数");
                            return;
                        }

                        String totalAmount = sum.getText().toString();
                        double price = 0;
                        // Per-unit price for the SKU entry uses the same three-month discount rule
                        // as the displayed total.
                        if (month >= 3) {
                            price = serviceModel.getCarousePrice() * 0.9;
                        } else {
                            price = serviceModel.getCarousePrice();
                        }
                        // 每月按22天服务计算
                        int serveDay = 22 * (Integer.parseInt(payMonth.getText().toString()));
                        Skus skus = new Gson().fromJson(serviceModel.getCarouseProducts(), Skus.class);
                        // Unlike the day branch, the count sent is serveDay, 22 per month, e.g. 3
                        // months sends "66".
                        servicePresenter.makeOrders("微信", totalAmount, oldMan.getProvince_name(), oldMan.getCity_name(), oldMan.getDistrict_name(),
                                oldMan.getDetail_address(), oldMan.getName(), oldMan.getPhone(), MyLocationListenner.longitude + "",
                                MyLocationListenner.latitude + "", "[{\"skuId\":\"" + skus.getSkuId() + "\",\"price\":\"" + price + "\"}]", remark.getText().toString(),
                                serviceModel.getTitle(), orderTime.getText().toString() + " " + "08:00:00", serveDay + "",
                                serviceModel.getCarouseServeMinute(), serviceModel.getProductId(), oldMan.getSex());
                    }

                }
                break;

            case R.id.payDay:
                // Focuses the day field and asks for the soft keyboard.
                showInputTips(payDay);
                break;

            case R.id.addrLayout:
            case R.id.imgAddr:
                // Opens the elder list with back set to true; the chosen elder returns through
                // onActivityResult.
                IntentUtils.intentClass(this, OldManListActivity.class,
                        new IntentUtils.Property("back", true));
                break;


            default:

        }

    }

    /**
     * Fills the product header and chooses the pricing mode; reads serviceModel and the initial
     * text of payMonth or payDay.
     */
    private void initView() {
        if (serviceModel != null) {
            JRSetImage.setNetWorkImage(this, serviceModel.getPic(), orderImg);
            String orderNameText = serviceModel.getTitle();
            orderName.setText(orderNameText);

            // getCarouseStr is split on commas: one part is only the serve time, two parts are
            // package name then serve time; other lengths leave both views unchanged.
            String[] carouse = serviceModel.getCarouseStr().split(",");
            if (carouse.length == 1) {
                serveTime.setText(carouse[0]);
                orderPackage.setText("已选:无套餐");
            } else if (carouse.length == 2) {
                serveTime.setText(carouse[1]);
                orderPackage.setText(String.format(getResources().getString(R.string.str_check), carouse[0]));
            }

            // A title containing this phrase selects per-month mode; every other title gets
            // per-day mode.
            if (orderNameText.contains("助老专家")) {
                saleText.setText("下单满3个月享9折优惠");
                normalPay.setVisibility(View.GONE);
                patrolPay.setVisibility(View.VISIBLE);
                // Seeds the totals from whatever payMonth holds at creation, with no discount
                // applied at this point.
                orderSum.setText(String.format(getResources().getString(R.string.str_money_with_space), DoubleUtils.format(serviceModel.getCarousePrice()
                        * Integer.parseInt(payMonth.getText().toString()))));
                sum.setText(DoubleUtils.format(serviceModel.getCarousePrice() * Integer.parseInt(payMonth.getText().toString())));
                orderTime.setText(getResources().getString(R.string.partrol_order_time));
                // Per-month mode uses a fixed order-time string, so the time row is made
                // non-clickable and its arrow hidden.
                orderTimeLayout.setOnClickListener(null);
                orderTimeImg.setVisibility(View.INVISIBLE);
                restTip.setText("(正常双休)");
            } else {
                saleText.setText(getResources().getString(R.string.saleText));
                normalPay.setVisibility(View.VISIBLE);
                patrolPay.setVisibility(View.GONE);
                orderSum.setText(String.format(getResources().getString(R.string.str_money_with_space), DoubleUtils.format(serviceModel.getCarousePrice()
                        * Integer.parseInt(payDay.getText().toString()))));
                sum.setText(DoubleUtils.format(serviceModel.getCarousePrice() * Integer.parseInt(payDay.getText().toString())));
                // The picker's start date is tomorrow, matching the default text set from
                // DateUtil.getDateString(1).
                Calendar calendar = new GregorianCalendar();
                calendar.add(Calendar.DATE, 1);
                // Picked dates are formatted as yyyy-MM-dd and written straight into orderTime,
                // which payNow later joins with 08:00:00.
                orderTimePickerView = TimeDialog.initDatePicker(this, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), calendar,
                        null, Calendar.getInstance(), text -> orderTime.setText(text), 0);
                orderTime.setText(DateUtil.getDateString(1));
                orderTimeLayout.setOnClickListener(v -> orderTimePickerView.show());
                orderTimeImg.setVisibility(View.VISIBLE);
                restTip.setText("(服务10天休息1天)");
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with result code 1000 is taken as an elder selection; other results
        // are ignored.
        if (requestCode == 0 && resultCode == 1000) {
            // The chosen elder is read from the "data" extra; a null elder leaves the current
            // address unchanged.
            OldMan oldMan = (OldMan) data.getSerializableExtra("data");
            if (oldMan != null) {
                imgAddr.setVisibility(View.GONE);
                addrLayout.setVisibility(View.VISIBLE);
                this.oldMan = oldMan;
                name.setText(oldMan.getName());
                phone.setText(oldMan.getPhone());
                addr.setText(String.format(getResources().getString(R.string.str_addr_receive), oldMan.getProvince_name(),
                        oldMan.getCity_name(), oldMan.getDistrict_name(), oldMan.getDetail_address()));
            }
        }
    }
}

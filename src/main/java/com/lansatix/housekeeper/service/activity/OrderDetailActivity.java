/*
 * Shows one order's details and the actions allowed on it. onCreate reads the order id from the
 * launching Intent and asks OrderPresenter to load it. loadOrderInfo, the OrderView callback,
 * stores the order and shows or hides view groups by its status code before filling in the text.
 * Clicks reach onViewClicked, which opens payment, confirmation dialogs, or the comment and change
 * dialogs; the presenters answer through cancelOrder, endOrder, changeNurse and makeComment. The
 * fields order and skus hold the last loaded data, and the click handlers read them.
 */
package com.lansatix.housekeeper.service.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jereibaselibrary.image.JRSetImage;
import com.ixsaro.base.activity.BaseActivity;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.main.model.Order;
import com.lansatix.housekeeper.main.model.ServerInfo;
import com.lansatix.housekeeper.main.presenter.CommentPresenter;
import com.lansatix.housekeeper.main.view.CommentView;
import com.lansatix.housekeeper.service.dialog.ChangeNurseDialog;
import com.lansatix.housekeeper.service.dialog.CommentsDialog;
import com.lansatix.housekeeper.service.model.Skus;
import com.lansatix.housekeeper.service.presenter.OrderPresenter;
import com.lansatix.housekeeper.service.view.OrderView;
import com.lansatix.housekeeper.utils.DoubleUtils;
import com.lansatix.housekeeper.utils.SystemConstant;
import com.lansatix.housekeeper.widget.CornerImageView;
import com.lansatix.housekeeper.widget.RoundImageView;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The class implements both view interfaces so that the two presenters built in the constructor
 * can be handed this activity.
 */
public class OrderDetailActivity extends BaseActivity implements OrderView,CommentView {


    /**
     * These view fields are null until ButterKnife.inject runs in onCreate. The injector writes
     * them by name, so renaming one means changing the injector too.
     */
    RoundImageView roundImageView;
    TextView serName;
    TextView sex;
    TextView serTime;
    TextView serveState;
    FrameLayout receiveLayout;
    LinearLayout noReceiveLayout;
    TextView orderName;
    TextView serveTime;
    TextView orderPackage;
    CornerImageView orderImg;
    TextView orderPrice;
    TextView remark;
    TextView payType;
    TextView addr;
    TextView phone;
    TextView name;
    TextView reorderText;
    TextView reorderName;
    TextView reserveTime;
    TextView reorderPackage;
    CornerImageView reorderImg;
    TextView reorderPrice;
    ConstraintLayout reorderLayout;
    TextView orderNo;
    TextView createTime;
    TextView payTime;
    TextView receiveTime;
    TextView finishTime;
    LinearLayout commentLayout;
    TextView payMoney;
    ImageView orderStateImg;
    TextView cancelOrder;
    TextView orderStateText;
    TextView changeServe;
    TextView toPay;
    TextView orderComment;
    TextView endBtn;


    Gson gson = new Gson();
    /**
     * The TypeToken keeps the element type List<Skus> for Gson. With a raw List, Gson would return
     * maps instead of Skus objects.
     */
    Type type = new TypeToken<List<Skus>>() {
    }.getType();
    OrderPresenter orderPresenter;
    /**
     * order starts as an empty Order and is replaced only when loadOrderInfo receives a non-null
     * order. The click handlers read whichever object is current.
     */
    Order order;
    /**
     * skus ends up holding the first product of the last loaded order. The payment handlers pass
     * its title to PayActivity.
     */
    Skus skus;
    /**
     * orderId comes from the Intent and is used for cancel, end and change requests. Payment and
     * comments use order.getOrderId() instead.
     */
    String orderId;
    CommentPresenter commentPresenter;

    /**
     * The presenters are built with this before onCreate runs, so they hold the activity before
     * its views exist.
     */
    public OrderDetailActivity() {
        orderPresenter = new OrderPresenter(this);
        order = new Order();
        skus = new Skus();
        commentPresenter = new CommentPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Injection must come after setContentView, because the views are looked up in the
        // inflated layout.
        ButterKnife.inject(this);
        setAndroidNativeLightStatusBar(this, false);
        orderId = getIntent().getStringExtra("id");
        // With no "id" extra nothing is loaded, and every view keeps the state set in the layout
        // file.
        if (null != orderId) {
            orderPresenter.loadOrderInfo(orderId);
        }
    }

    @Override
    public void loadOrderInfo(Order order) {
        // A null order is ignored, which keeps whatever order was stored before.
        if (null != order) {
            this.order = order;
            // products is a JSON array of Skus. Only its first element is ever shown, and a null
            // or empty list skips every product section below.
            List<Skus> skusList = gson.fromJson(order.getProducts(), type);
            int orderStatus = order.getOrderStatus();
            // Statuses 0, 1, 5, 6 and 7 use the panel shown while no server is assigned. Every
            // other code, 2, 3 and any unlisted value such as 4, uses the server panel.
            if (orderStatus == 0 || orderStatus == 1 || orderStatus == 5 || orderStatus == 6 || orderStatus == 7) {
                receiveLayout.setVisibility(View.GONE);
                noReceiveLayout.setVisibility(View.VISIBLE);
                commentLayout.setVisibility(View.GONE);
                // Status 5 hides all action buttons and leaves reorderLayout as the layout file
                // sets it.
                if (orderStatus == 5) {
                    orderStateImg.setImageResource(R.drawable.ic_order_cancel);
                    cancelOrder.setVisibility(View.GONE);
                    orderStateText.setText("您已取消该订单");
                    toPay.setVisibility(View.GONE);
                    payMoney.setVisibility(View.GONE);
                } else {
                    // Status 0 offers both cancel and pay.
                    if (orderStatus == 0) {
                        orderStateImg.setImageResource(R.drawable.ic_order_pay);
                        cancelOrder.setVisibility(View.VISIBLE);
                        toPay.setVisibility(View.VISIBLE);
                        orderStateText.setText("您的订单尚未支付");
                        payMoney.setVisibility(View.GONE);
                    } else if (orderStatus == 1) {
                        reorderLayout.setVisibility(View.GONE);
                        cancelOrder.setVisibility(View.VISIBLE);
                        orderStateImg.setImageResource(R.drawable.ic_order_wait);
                        orderStateText.setText("正在为您配单，请耐心等待...");
                        payMoney.setVisibility(View.GONE);
                        toPay.setVisibility(View.GONE);
                    } else {
                        payMoney.setVisibility(View.GONE);
                        cancelOrder.setVisibility(View.GONE);
                        toPay.setVisibility(View.GONE);
                        if (orderStatus == 6) {
                            orderStateImg.setImageResource(R.drawable.ic_wait_money);
                            orderStateText.setText("请您耐心等待退款...");
                        } else {
                            orderStateImg.setImageResource(R.drawable.ic_return_money);
                            orderStateText.setText("您已退款成功");
                        }
                        // A needPay value of "1" shows the extra-payment block. getNeedPay must
                        // return a non-null string here.
                        if (order.getNeedPay().equals("1")) {
                            reorderLayout.setVisibility(View.VISIBLE);
                            if (null != skusList && skusList.size() != 0) {
                                skus = skusList.get(0);
                                JRSetImage.setNetWorkImage(this, skus.getPic(), reorderImg);
                                reorderName.setText(skus.getTitle());
                                reserveTime.setText(String.format(getResources().getString(R.string.str_serve_minute), skus.getServeMinute()));
                                reorderPackage.setText(String.format(getResources().getString(R.string.str_check), skus.getDisplayName()));
                                // The extra price is pdays × pricePerDay, for example 3 days at
                                // "120.5" gives 361.5. pricePerDay must parse as a number, or
                                // Double.parseDouble throws NumberFormatException.
                                double total = order.getPdays();
                                reorderPrice.setText(String.format(getResources().getString(R.string.str_money), DoubleUtils.format(total * Double.parseDouble(order.getPricePerDay()))));
                            }
                        } else {
                            reorderLayout.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                receiveLayout.setVisibility(View.VISIBLE);
                noReceiveLayout.setVisibility(View.GONE);
                // The server panel expects getServerInfo to return non-null and a non-null
                // nickname.
                ServerInfo serverInfo = order.getServerInfo();
                JRSetImage.setNetWorkImage(this, serverInfo.getFace_img(), roundImageView);
                // An empty nickname is replaced by placeholder text.
                serName.setText(serverInfo.getNickname().equals("") ? "未设置" : serverInfo.getNickname());
                serTime.setText(String.format(getResources().getString(R.string.str_serve_time), order.getServeTotalTime().getAllIncome()));
                // Status 2 means accepted and 3 means in service. Anything else reaching this
                // point, for example 4, counts as finished and shows the comment button.
                if (orderStatus == 2) {
                    serveState.setText("已经接单");
                    changeServe.setVisibility(View.GONE);
                    commentLayout.setVisibility(View.GONE);
                } else if (orderStatus == 3) {
                    serveState.setText("正在服务");
                    changeServe.setVisibility(View.VISIBLE);
                    orderComment.setVisibility(View.GONE);
                    endBtn.setVisibility(View.VISIBLE);
                    commentLayout.setVisibility(View.VISIBLE);
                } else {
                    serveState.setText("服务结束");
                    changeServe.setVisibility(View.GONE);
                    orderComment.setVisibility(View.VISIBLE);
                    commentLayout.setVisibility(View.VISIBLE);
                    endBtn.setVisibility(View.GONE);
                }
                // This branch makes payMoney visible, so the extra payment can only be reached
                // from the server panel statuses.
                if (order.getNeedPay().equals("1")) {
                    payMoney.setVisibility(View.VISIBLE);
                    reorderLayout.setVisibility(View.VISIBLE);
                    if (null != skusList && skusList.size() != 0) {
                        skus = skusList.get(0);
                        JRSetImage.setNetWorkImage(this, skus.getPic(), reorderImg);
                        reorderName.setText(skus.getTitle());
                        reserveTime.setText(String.format(getResources().getString(R.string.str_serve_minute), skus.getServeMinute()));
                        reorderPackage.setText(String.format(getResources().getString(R.string.str_check), skus.getDisplayName()));
                        double total = order.getPdays();
                        reorderPrice.setText(String.format(getResources().getString(R.string.str_money), DoubleUtils.format(total * Double.parseDouble(order.getPricePerDay()))));
                    }
                } else {
                    payMoney.setVisibility(View.GONE);
                    reorderLayout.setVisibility(View.GONE);
                }
            }
            // The first product fills the main order section whatever the status.
            if (null != skusList && skusList.size() != 0) {
                skus = skusList.get(0);
                JRSetImage.setNetWorkImage(this, skus.getPic(), orderImg);
                orderName.setText(skus.getTitle());
                serveTime.setText(String.format(getResources().getString(R.string.str_serve_minute), skus.getServeMinute()));
                orderPackage.setText(String.format(getResources().getString(R.string.str_check), skus.getDisplayName()));

            }
            orderPrice.setText(String.format(getResources().getString(R.string.str_money), DoubleUtils.format(order.getPayAmount())));
            // For remark and the paid, accept and finished times, an empty string shows a
            // placeholder. Each getter must return non-null.
            remark.setText(order.getRemark().equals("") ? "无" : order.getRemark());
            payType.setText(order.getPayType());
            name.setText(order.getContactPerson());
            phone.setText(order.getContactPhone());
            addr.setText(String.format(getResources().getString(R.string.str_addr), order.getProvince(), order.getCity(), order.getCounty(), order.getDetail()));
            orderNo.setText(order.getOrderId());
            createTime.setText(order.getCreateTime());
            payTime.setText(order.getPaidTime().equals("") ? "无" : order.getPaidTime());
            receiveTime.setText(order.getAcceptTime().equals("") ? "无" : order.getAcceptTime());
            finishTime.setText(order.getFinishedTime().equals("") ? "无" : order.getFinishedTime());
        }

    }

    /**
     * Result code 2000 reaches a caller that started this screen for a result. The screen then
     * closes instead of reloading.
     */
    @Override
    public void cancelOrder() {
        showMessage("取消成功");
        setResult(2000);
        finish();
    }

    @Override
    public void endOrder() {
        showMessage("终止订单成功");
        setResult(2000);
        finish();
    }

    /**
     * The screen stays open and nothing is reloaded; only a message is shown.
     */
    @Override
    public void changeNurse() {
        showMessage("更换护工问题已反馈给后台，稍后客服与您联络");
    }

    /**
     * Hiding the comment button stops a second comment from this screen, since the order is not
     * reloaded.
     */
    @Override
    public void makeComment() {
        showMessage("评论成功");
        orderComment.setVisibility(View.GONE);
    }

    /**
     * This one handler receives all eight click listeners set by the injector and dispatches on
     * view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.payMoney:
                // The extra-payment amount is pricePerDay × pdays × 100, in hundredths of the
                // currency unit. For example, 120.5 × 3 × 100 = 36150 is passed through
                // DoubleUtils.formatInt as "payAmount".
                double price = Double.parseDouble(order.getPricePerDay());
                double day = order.getPdays();
                // PayActivity receives the order id through the static SystemConstant.ORDERID, not
                // through an extra, so this assignment must come before startActivity.
                SystemConstant.ORDERID = order.getOrderId();
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("title", skus.getTitle());
                intent.putExtra("payAmount", DoubleUtils.formatInt(price * day * 100.0));
                startActivity(intent);
                break;
            case R.id.orderComment:
                CommentsDialog commentsDialog = new CommentsDialog(this);
                // The dialog returns a rating and text, which are sent along with the order id.
                // Success comes back through makeComment.
                commentsDialog.setBottomDialogListener((degree, contents) -> commentPresenter.doComments(degree, contents, order.getOrderId()));
                commentsDialog.show();
                break;
            case R.id.endBtn:
                // Only the confirm button triggers endOrder, because the negative button has no
                // listener. Success comes back through endOrder.
                showAlertDialog("提示", "确认终止订单吗?", "确定", v -> orderPresenter.endOrder(orderId), "取消", null);
                break;
            case R.id.changeServe:
                ChangeNurseDialog changeNurseDialog = new ChangeNurseDialog(this);
                // The reason picked in ChangeNurseDialog is sent with orderId, and the reply
                // arrives at changeNurse.
                changeNurseDialog.setBottomDialogListener(result -> orderPresenter.changeNurse(orderId, result));
                changeNurseDialog.show();
                break;
            case R.id.toPay:
                SystemConstant.ORDERID = order.getOrderId();
                Intent intent1 = new Intent(this, PayActivity.class);
                intent1.putExtra("title", skus.getTitle());
                // toPay charges the order's own payAmount × 100, for example 88.0 → 8800. payMoney
                // instead derives its amount from the daily price.
                intent1.putExtra("payAmount", DoubleUtils.formatInt(order.getPayAmount() * 100.0));
                startActivity(intent1);
                break;
            case R.id.cancelOrder:
                showAlertDialog("提示", "确认取消订单吗?", "确定", v -> orderPresenter.cancelOrder(orderId), "取消", null);
                break;
            case R.id.callPhone:
                // Calls the assigned server's phone through BaseActivity's tel. getServerInfo must
                // be non-null here.
                tel(order.getServerInfo().getPhone());
                break;
            case R.id.callServe:
                // callServe dials a fixed number kept in the code, not one taken from the order.
                tel("4000000000");
                break;
            default:
                break;
        }
    }

}

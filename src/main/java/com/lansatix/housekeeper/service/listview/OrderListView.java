/*
 * Shows a list of the user's orders. Each row takes the order number, service minutes, price and a
 * status label from the order, and the image, title and package from the first entry of the
 * order's JSON products string. The order's status decides which of the pay, buy-again and comment
 * buttons are visible. Pages of ten orders are fetched through ApiManager.orderList, using the
 * status and category filters set in setParam; a refresh replaces the rows and a later page is
 * appended. Comments are entered in a CommentsDialog and sent through CommentPresenter, which
 * calls back makeComment.
 */
package com.lansatix.housekeeper.service.listview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jereibaselibrary.image.JRSetImage;
import com.jereibaselibrary.tools.JRDensityUtil;
import com.ixsaro.base.BaseListView;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.main.model.Order;
import com.lansatix.housekeeper.main.presenter.CommentPresenter;
import com.lansatix.housekeeper.main.view.CommentView;
import com.lansatix.housekeeper.retrofitApi.ApiManager;
import com.lansatix.housekeeper.retrofitApi.JRCallback;
import com.lansatix.housekeeper.service.activity.PayActivity;
import com.lansatix.housekeeper.service.activity.ServiceDetailActivity;
import com.lansatix.housekeeper.service.dialog.CommentsDialog;
import com.lansatix.housekeeper.service.model.Skus;
import com.lansatix.housekeeper.utils.DoubleUtils;
import com.lansatix.housekeeper.utils.SystemConstant;
import com.lansatix.housekeeper.widget.CornerImageView;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class OrderListView extends BaseListView<Order> implements CommentView {

    /**
     * Status filter sent with every page request; it stays "0" until setParam changes it.
     * getView's local orderStatus is the item's own status, not this field.
     */
    private String orderStatus = "0";
    /**
     * Category filter sent with every page request, empty until setParam sets it.
     */
    private String catogaryId = "";

    /**
     * Built in the constructor with this view as its callback target, so a successful comment ends
     * in makeComment.
     */
    private CommentPresenter commentPresenter;

    public OrderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        commentPresenter = new CommentPresenter(this);
        // The base list's search view is hidden; the divider is an 8dp light grey gap, converted
        // to pixels for this context.
        uiSearchView.setVisibility(GONE);
        setDivider(Color.parseColor("#F6F6F6"), JRDensityUtil.dip2px(context, 8));
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are recycled: a new row is inflated only when there is no convertView, and its
        // holder is kept in the view's tag so later calls skip the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Order item = getItem(position);
        holder.orderNo.setText(String.format(getResources().getString(R.string.str_order_no), item.getOrderId()));
        holder.timePeriod.setText(String.format(getResources().getString(R.string.str_serve_minute), item.getServeMinute()));

        // The products field is a JSON array of Skus. The anonymous TypeToken subclass keeps the
        // generic List<Skus> type so that Gson can build the list. Only the first entry is used.
        Type type = new TypeToken<List<Skus>>() {
        }.getType();
        final List<Skus> list = new Gson().fromJson(item.getProducts(), type);
        // Declared outside the products check because both the pay listeners below and the status
        // switch read it.
        int orderStatus = item.getOrderStatus();
        if (list != null && list.size() != 0) {
            final Skus skus = list.get(0);
            JRSetImage.setNetWorkImage(context, skus.getPic(), holder.roundImg);
            holder.name.setText(skus.getTitle());
            holder.selectPackage.setText(String.format(getResources().getString(R.string.str_check), skus.getDisplayName()));
            holder.buyAgain.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent it = new Intent(context, ServiceDetailActivity.class);
                    // The tag extra is "1" when the product title contains this phrase and "0"
                    // otherwise; ServiceDetailActivity receives only that flag.
                    if (skus.getTitle().contains("助老专家")) {
                        it.putExtra("tag", "1");
                    } else {
                        it.putExtra("tag", "0");
                    }
                    context.startActivity(it);
                }
            });
            if (orderStatus == 0) {
                holder.payMoney.setOnClickListener(v -> {
                    // The order id is written to the shared SystemConstant.ORDERID before
                    // PayActivity starts, so it must be set before startActivity.
                    SystemConstant.ORDERID = item.getOrderId();
                    Intent it = new Intent(context, PayActivity.class);
                    it.putExtra("title", skus.getTitle());
                    // The amount is multiplied by 100 before formatting; for example, a payAmount
                    // of 12.5 becomes 1250.0, which is handed to DoubleUtils.formatInt.
                    it.putExtra("payAmount", DoubleUtils.formatInt(item.getPayAmount() * 100));
                    context.startActivity(it);
                });
            } else if (orderStatus == 3) {
                holder.payMoney.setOnClickListener(v -> {
                    // For status 3 the amount is worked out again as the daily price times the
                    // days. For example, "80.5" × 3 = 241.5, which is sent as 24150.0 formatted. A
                    // pricePerDay that is not a number throws NumberFormatException when the
                    // button is tapped.
                    double price = Double.parseDouble(item.getPricePerDay()) * item.getPdays();
                    SystemConstant.ORDERID = item.getOrderId();
                    Intent it = new Intent(context, PayActivity.class);
                    it.putExtra("title", skus.getTitle());
                    it.putExtra("payAmount", DoubleUtils.formatInt(price * 100));
                    context.startActivity(it);
                });
            }
        } else {
            // With no products, the image, texts and both listeners are cleared, so a recycled row
            // does not keep the previous order's product or actions.
            JRSetImage.setNetWorkImage(context, null, holder.roundImg);
            holder.name.setText("");
            holder.selectPackage.setText("");
            holder.buyAgain.setOnClickListener(null);
            holder.payMoney.setOnClickListener(null);
        }

        // The price shown is always payAmount, whatever the status, even though status 3 pays the
        // daily price times the days.
        holder.orderPrice.setText(String.format(getResources().getString(R.string.str_money), DoubleUtils.format(item.getPayAmount())));

        holder.orderComment.setOnClickListener(v -> {
            CommentsDialog dialog = new CommentsDialog(context);
            // The rating and text from the dialog are sent together with this row's order id.
            dialog.setBottomDialogListener((degree, contents) -> commentPresenter.doComments(degree, contents, item.getOrderId()));
            dialog.show();
        });

        // Each status sets the label text, its colour and the visibility of the pay, comment and
        // buy-again buttons. The label for 6 reads 待退款.
        switch (orderStatus) {
            // 订单状态orderstatus 0:待支付；1：已付款；2：已接单 3：待完成 4：已完成 5：已取消；6：退款申请；7：已退款
            case 0:
                holder.orderState.setText("待支付");
                holder.orderState.setTextColor(getResources().getColor(R.color.order_status_unfinish));
                holder.payMoney.setVisibility(View.VISIBLE);
                holder.orderComment.setVisibility(GONE);
                holder.buyAgain.setVisibility(GONE);
                break;
            case 1:
                holder.orderState.setText("已付款");
                holder.orderState.setTextColor(getResources().getColor(R.color.order_status_finish));
                holder.payMoney.setVisibility(GONE);
                holder.buyAgain.setVisibility(View.VISIBLE);
                holder.orderComment.setVisibility(GONE);
                break;
            case 2:
                holder.orderState.setText("已接单");
                holder.orderState.setTextColor(getResources().getColor(R.color.order_status_finish));
                holder.payMoney.setVisibility(GONE);
                holder.orderComment.setVisibility(GONE);
                holder.buyAgain.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.orderState.setText("待完成");
                holder.orderState.setTextColor(getResources().getColor(R.color.order_status_finish));
                holder.buyAgain.setVisibility(View.VISIBLE);
                holder.orderComment.setVisibility(GONE);
                // For status 3 the pay button shows only when needPay is exactly the string "1".
                if (item.getNeedPay().equals("1")) {
                    holder.payMoney.setVisibility(View.VISIBLE);
                } else {
                    holder.payMoney.setVisibility(GONE);
                }
                break;
            case 4:
                holder.orderState.setText("已完成");
                holder.orderState.setTextColor(getResources().getColor(R.color.order_status_finish));
                holder.payMoney.setVisibility(GONE);
                holder.buyAgain.setVisibility(View.VISIBLE);
                // A completed order offers the comment button until commentStatus is 1.
                if (item.getCommentStatus() == 1) {
                    holder.orderComment.setVisibility(GONE);
                } else {
                    holder.orderComment.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                holder.orderState.setText("已取消");
                holder.orderState.setTextColor(getResources().getColor(R.color.order_status_finish));
                holder.payMoney.setVisibility(GONE);
                holder.buyAgain.setVisibility(GONE);
                holder.orderComment.setVisibility(GONE);
                break;
            case 6:
                holder.orderState.setText("待退款");
                holder.orderState.setTextColor(getResources().getColor(R.color.order_status_unfinish));
                holder.payMoney.setVisibility(GONE);
                holder.buyAgain.setVisibility(GONE);
                holder.orderComment.setVisibility(GONE);
                break;
            case 7:
                holder.orderState.setText("已退款");
                holder.orderState.setTextColor(getResources().getColor(R.color.order_status_finish));
                holder.payMoney.setVisibility(GONE);
                holder.buyAgain.setVisibility(View.VISIBLE);
                holder.orderComment.setVisibility(GONE);
                break;
            // Any other status changes neither the label nor the buttons, so a recycled row keeps
            // whatever it last showed.
            default:
                break;
        }
        return convertView;
    }


    /**
     * Holds the row's views once, so getView does not look them up by id again. ButterKnife.inject
     * fills the fields through OrderListView$ViewHolder$$ViewInjector, which fails if an id is
     * missing from order_item.
     */
    static class ViewHolder {
        TextView orderNo;
        TextView orderState;
        TextView name;
        TextView timePeriod;
        TextView selectPackage;
        TextView orderPrice;
        TextView payMoney;
        TextView orderComment;
        CornerImageView roundImg;
        TextView buyAgain;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Only stores the filters; they take effect on the next onRefresh request.
     */
    public void setParam(String orderStatus, String catogaryId) {
        this.orderStatus = orderStatus;
        this.catogaryId = catogaryId;
    }

    @Override
    public void onRefresh(final boolean isRefresh, final int page) {
        // Requests the given page with a fixed page size of 10 and the current filters; the last
        // three arguments are always empty strings.
        ApiManager.getInstance().orderList(page, 10, orderStatus, catogaryId, "", "", "").enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                // Reads the whole response body as a string. Any IOException propagates out of
                // onSuc, which declares it.
                String json = response.body().string();
                if (ApiManager.isSuccess(json)) {
                    // A refresh clears the old rows before adding the ones parsed from the
                    // "data.list" path; a later page is appended to the existing rows.
                    if (isRefresh) {
                        dataList.clear();
                        dataList.addAll(ApiManager.getList(json, Order.class, "data.list"));
                        if (dataList.size() != 0) {
                            // Scrolls back to the top only when the refreshed page has rows, so
                            // setSelection is never called on an empty list.
                            listView.getListView().setSelection(0);
                        }
                    } else {
                        dataList.addAll(ApiManager.getList(json, Order.class, "data.list"));
                    }
                } else {
                    // When the server reports failure, its message is shown and the current rows
                    // are left as they are.
                    showMessage(ApiManager.getMsg(json));
                }
                // The refreshing indicator is turned off for both the success and the
                // server-failure outcomes, and again in onFail below.
                listView.setRefreshing(false);
            }

            @Override
            public void onFail(String msg) {
                showMessage(msg);
                listView.setRefreshing(false);
            }
        });
    }

    @Override
    public void makeComment() {
        showMessage("评论成功");
        listView.setRefreshing(true);
    }
}

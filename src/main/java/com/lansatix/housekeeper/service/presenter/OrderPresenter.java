/*
 * Drives order actions for an OrderView. Each public method shows a progress indicator, enqueues
 * one ApiManager request and, when the reply arrives, closes the indicator and either reports
 * success to the view or shows a message. A reply counts as successful only when
 * ApiManager.isSuccess accepts its body text. Otherwise the message from ApiManager.getMsg is
 * shown, and a transport failure shows the error string passed to onFail. The calls are
 * asynchronous, so the view is updated later from the callback and several requests can be in
 * flight at once.
 */
package com.lansatix.housekeeper.service.presenter;

import com.lansatix.housekeeper.main.model.Order;
import com.lansatix.housekeeper.retrofitApi.ApiManager;
import com.lansatix.housekeeper.retrofitApi.JRCallback;
import com.lansatix.housekeeper.service.view.OrderView;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class OrderPresenter {
    /**
     * Set once by the constructor and read in every callback, so it must be non-null before any
     * method here runs.
     */
    OrderView orderView;

    public OrderPresenter(OrderView view) {
        orderView = view;
    }

    public void loadOrderInfo(String orderId) {
        // Empty text is passed. The indicator stays up until onSuc or onFail closes it.
        orderView.showProgress("");
        ApiManager.getInstance().orderInfo(orderId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                orderView.closeProgress();
                // string() consumes the body, so it is read once here and the same text is reused
                // for both the success check and the parsing.
                String json = response.body().string();
                if (ApiManager.isSuccess(json)) {
                    // The Order is parsed from the "data" member of the reply.
                    Order order = ApiManager.getObject(Order.class, "data", json);
                    orderView.loadOrderInfo(order);
                } else {
                    orderView.showMessage(ApiManager.getMsg(json));
                }
            }

            @Override
            public void onFail(String error) {
                orderView.closeProgress();
                orderView.showMessage(error);
            }
        });
    }

    public void cancelOrder(String orderId) {
        orderView.showProgress("");
        ApiManager.getInstance().cancelOrder(orderId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                orderView.closeProgress();
                String json = response.body().string();
                if (ApiManager.isSuccess(json)) {
                    // Success carries no payload. The view only learns that the cancel went
                    // through.
                    orderView.cancelOrder();
                } else {
                    orderView.showMessage(ApiManager.getMsg(json));
                }
            }

            @Override
            public void onFail(String error) {
                orderView.closeProgress();
                orderView.showMessage(error);
            }
        });
    }

    public void endOrder(String orderId) {
        orderView.showProgress("");
        ApiManager.getInstance().endOrder(orderId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                orderView.closeProgress();
                String json = response.body().string();
                if (ApiManager.isSuccess(json)) {
                    orderView.endOrder();
                } else {
                    orderView.showMessage(ApiManager.getMsg(json));
                }
            }

            @Override
            public void onFail(String error) {
                orderView.closeProgress();
                orderView.showMessage(error);
            }
        });
    }

    public void changeNurse(String orderId, String reason) {
        orderView.showProgress("");
        // The reason text is sent to the server together with the order id.
        ApiManager.getInstance().changeNurse(orderId, reason).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                orderView.closeProgress();
                String json = response.body().string();
                if (ApiManager.isSuccess(json)) {
                    orderView.changeNurse();
                } else {
                    orderView.showMessage(ApiManager.getMsg(json));
                }
            }

            @Override
            public void onFail(String error) {
                orderView.closeProgress();
                orderView.showMessage(error);
            }
        });
    }
}

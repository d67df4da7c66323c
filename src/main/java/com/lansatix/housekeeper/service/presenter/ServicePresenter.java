/*
 * Serves two screens, a service list screen and an order submission screen, each bound by its own
 * constructor, so an instance holds only one of the two views. loadTabList, serviceDetail and
 * patrolList use serviceView. getDefaultOldMan, makeOrders, wxPayOrder and payVerify use
 * submitOrderView. Each method must therefore be called only on an instance built with the
 * matching view, because the other field stays null. Every method follows the same pattern: show
 * progress, enqueue an ApiManager call, close progress in the callback, then hand the parsed data
 * to the view or show the server message.
 */
package com.lansatix.housekeeper.service.presenter;

import com.lansatix.housekeeper.bindoldman.model.OldMan;
import com.lansatix.housekeeper.retrofitApi.ApiManager;
import com.lansatix.housekeeper.retrofitApi.JRCallback;
import com.lansatix.housekeeper.service.model.PreparePay;
import com.lansatix.housekeeper.service.model.ServiceModel;
import com.lansatix.housekeeper.service.model.ServiceType;
import com.lansatix.housekeeper.service.model.WxPay;
import com.lansatix.housekeeper.service.view.ServiceView;
import com.lansatix.housekeeper.service.view.SubmitOrderView;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ServicePresenter {
    private ServiceView serviceView;
    private SubmitOrderView submitOrderView;

    /**
     * Leaves serviceView null. Only the submit-order methods may be used on this instance.
     */
    public ServicePresenter(SubmitOrderView view) {
        submitOrderView = view;
    }

    /**
     * Leaves submitOrderView null. Only the tab, detail and patrol methods may be used on this
     * instance.
     */
    public ServicePresenter(ServiceView view) {
        serviceView = view;
    }

    public void loadTabList() {
        serviceView.showProgress("");
        // The id argument is fixed in code. Loading a different set of tabs means changing this
        // literal.
        ApiManager.getInstance().serviceTabList("1148768585234124800").enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                serviceView.closeProgress();
                String json = response.body().string();
                if (ApiManager.isSuccess(json)) {
                    // The tabs come from the "data.list" path of the reply.
                    List<ServiceType> tabList = ApiManager.getList(json, ServiceType.class, "data.list");
                    // Hide the first nursing-care tab
                    for (ServiceType type : tabList) {
                        // Matching is by title text, so each tab's title must be non-null, since
                        // contains is called on it.
                        if (type.getTitle().contains("介护")) {
                            tabList.remove(type);
                            // Leaving the loop right after remove keeps removal to the first
                            // matching tab. It also avoids continuing a for-each over a list just
                            // modified, which risks ConcurrentModificationException.
                            break;
                        }
                    }
                    serviceView.getTabList(tabList);
                } else {
                    serviceView.showMessage(ApiManager.getMsg(json));
                }
            }

            @Override
            public void onFail(String error) {
                serviceView.showMessage(error);
                serviceView.closeProgress();
            }
        });
    }

    public void serviceDetail(String productId) {
        serviceView.showProgress("");
        ApiManager.getInstance().serviceDetail(productId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                serviceView.closeProgress();
                String json = response.body().string();
                if (ApiManager.isSuccess(json)) {
                    // The detail sits one level deeper, under "data.data", unlike the plain "data"
                    // used by the other calls here.
                    ServiceModel model = ApiManager.getObject(ServiceModel.class, "data.data", json);
                    serviceView.loadDetail(model);
                } else {
                    serviceView.showMessage(ApiManager.getMsg(json));
                }
            }

            @Override
            public void onFail(String error) {
                serviceView.showMessage(error);
                serviceView.closeProgress();
            }
        });
    }

    public void getDefaultOldMan() {
        submitOrderView.showProgress("");
        ApiManager.getInstance().getDefaultOldMan().enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                submitOrderView.closeProgress();
                String json = response.body().string();
                if (ApiManager.isSuccess(json)) {
                    OldMan oldMan = ApiManager.getObject(OldMan.class, "data", json);
                    // The OldMan record parsed from "data" is handed to the view as its default
                    // address.
                    submitOrderView.getDefaultAddr(oldMan);
                } else {
                    submitOrderView.showMessage(ApiManager.getMsg(json));
                }
            }

            @Override
            public void onFail(String error) {
                submitOrderView.closeProgress();
                submitOrderView.showMessage(error);
            }
        });
    }

    /**
     * Every argument is forwarded unchanged to ApiManager.makeOrder in the same order, so the
     * order here must match that method's parameters. Amounts, coordinates and times all travel as
     * Strings, and only sex is an int.
     */
    public void makeOrders(String payType, String payAmount, String province, String city, String county,
                           String detail, String contactPerson, String contactPhone, String longitude,
                           String latitude, String products, String remark, String productTitle,
                           String appointTime, String serveDay, String serveMinute, String productId,
                           int sex) {
        submitOrderView.showProgress("");
        ApiManager.getInstance().makeOrder(payType, payAmount, province, city, county, detail, contactPerson,
                contactPhone, longitude, latitude, products, remark, productTitle, appointTime,
                serveDay, serveMinute, productId, sex).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                submitOrderView.closeProgress();
                String json = response.body().string();
                if (ApiManager.isSuccess(json)) {
                    // The PreparePay parsed from "data" is what the view uses to continue to
                    // payment.
                    PreparePay preparePay = ApiManager.getObject(PreparePay.class, "data", json);
                    submitOrderView.getPayData(preparePay);
                } else {
                    submitOrderView.showMessage(ApiManager.getMsg(json));
                }
            }

            @Override
            public void onFail(String error) {
                submitOrderView.closeProgress();
                submitOrderView.showMessage(error);
            }
        });
    }

    public void wxPayOrder(String openId, String attach, String bodyStr, String wx_order_id) {
        submitOrderView.showProgress("");
        // All four values are forwarded unchanged, and the WxPay parsed from the reply's "data"
        // goes to wxPayResult.
        ApiManager.getInstance().wxPayOrder(openId, attach, bodyStr, wx_order_id).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                submitOrderView.closeProgress();
                String json = response.body().string();
                if (ApiManager.isSuccess(json)) {
                    WxPay wxPay = ApiManager.getObject(WxPay.class, "data", json);
                    submitOrderView.wxPayResult(wxPay);
                } else {
                    submitOrderView.showMessage(ApiManager.getMsg(json));
                }
            }

            @Override
            public void onFail(String error) {
                submitOrderView.closeProgress();
                submitOrderView.showMessage(error);
            }
        });
    }

    public void payVerify(String verify, String orderId) {
        submitOrderView.showProgress("");
        ApiManager.getInstance().payVerify(verify, orderId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                submitOrderView.closeProgress();
                String json = response.body().string();
                if (ApiManager.isSuccess(json)) {
                    submitOrderView.wxPaySuccess();
                } else {
                    // A rejected check goes to errorMessage rather than showMessage, so the view
                    // can treat a failed payment verification apart from other messages. Transport
                    // failures in onFail still use showMessage.
                    submitOrderView.errorMessage(ApiManager.getMsg(json));
                }
            }

            @Override
            public void onFail(String error) {
                submitOrderView.closeProgress();
                submitOrderView.showMessage(error);
            }
        });
    }

    /**
     * page and pageSize are sent as Strings without checking. Unlike loadTabList, the returned
     * list is not filtered.
     */
    public void patrolList(String categoryId, String page, String pageSize) {
        serviceView.showProgress("");
        ApiManager.getInstance().patrolList(categoryId, page, pageSize).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                serviceView.closeProgress();
                String json = response.body().string();
                if (ApiManager.isSuccess(json)) {
                    List<ServiceType> tabList = ApiManager.getList(json, ServiceType.class, "data.list");
                    // The results are parsed as ServiceType items from "data.list", the same shape
                    // as the tabs, and passed to getPatrol.
                    serviceView.getPatrol(tabList);
                } else {
                    // As in payVerify, a server-side rejection goes to errorMessage while a
                    // transport failure uses showMessage.
                    serviceView.errorMessage(ApiManager.getMsg(json));
                }
            }

            @Override
            public void onFail(String error) {
                serviceView.closeProgress();
                serviceView.showMessage(error);
            }
        });
    }
}

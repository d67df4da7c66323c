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

    public ServicePresenter(SubmitOrderView view) {
        submitOrderView = view;
    }

    public ServicePresenter(ServiceView view) {
        serviceView = view;
    }

    public void loadTabList() {
        serviceView.showProgress("");
        ApiManager.getInstance().serviceTabList("1148768585234124800").enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                serviceView.closeProgress();
                String json = response.body().string();
                if (ApiManager.isSuccess(json)) {
                    List<ServiceType> tabList = ApiManager.getList(json, ServiceType.class, "data.list");
                    // Hide the first nursing-care tab
                    for (ServiceType type : tabList) {
                        if (type.getTitle().contains("介护")) {
                            tabList.remove(type);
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

    public void getNewOldMan() {
        submitOrderView.showProgress("");
        ApiManager.getInstance().getNewOldMan().enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                submitOrderView.closeProgress();
                String json = response.body().string();
                if (ApiManager.isSuccess(json)) {
                    OldMan oldMan = ApiManager.getObject(OldMan.class, "data", json);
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

    public void makeOrders(String desc, String taxAmount, String days, String productId, String signId,
                           String patrolStrategy1, String patrolStrategy2, String patrolStrategy3, String patrolHour1,
                           String patrolHour2, String patrolHour3, String patrolTime1, String patrolTime2,
                           String patrolTime3, String orderDailyType1, String orderDailyType2, String orderDailyType3,
                           int type) {
        submitOrderView.showProgress("");
        ApiManager.getInstance().makeOrder(desc, taxAmount, days, productId, signId, patrolStrategy1, patrolStrategy2,
                patrolStrategy3, patrolHour1, patrolHour2, patrolHour3, patrolTime1, patrolTime2, patrolTime3,
                orderDailyType1, orderDailyType2, orderDailyType3, type).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                submitOrderView.closeProgress();
                String json = response.body().string();
                if (ApiManager.isSuccess(json)) {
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

    public void patrolList(String orgId, String areaId, String openId) {
        serviceView.showProgress("");
        ApiManager.getInstance().patrolList(orgId, areaId, openId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                serviceView.closeProgress();
                String json = response.body().string();
                if (ApiManager.isSuccess(json)) {
                    List<ServiceType> tabList = ApiManager.getList(json, ServiceType.class, "data.list");
                    serviceView.getPatrol(tabList);
                } else {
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

/*
 * Sends the add/edit, delete and set-default requests for bound old men and routes each outcome to
 * a BindView. Each call shows progress before enqueueing and closes it first in every callback. It
 * then reads the body as a string and checks it with ApiManager.isSuccess. A success goes to the
 * matching BindView callback, and a server-side or transport failure goes to showMessage.
 */
package com.lansatix.housekeeper.bindoldman.presenter;

import com.lansatix.housekeeper.bindoldman.view.BindView;
import com.lansatix.housekeeper.retrofitApi.ApiManager;
import com.lansatix.housekeeper.retrofitApi.JRCallback;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class BindPresenter {

    /**
     * The only receiver of results. Every progress, success and error signal from this presenter
     * goes through it.
     */
    BindView bindView;

    public BindPresenter(BindView bindView) {
        this.bindView = bindView;
    }

    /**
     * 绑定老人
     * @param name
     * @param idCard
     * @param phone
     * @param province
     * @param id 老人id
     * @param city
     * @param district
     * @param detailAddr
     * @param notes
     * @param healthAssessment
     * @param serverSex
     */
    public void bindOldAddorEdit(String name,String idCard,String phone,String province,String id,String city,
                          String district,String detailAddr, String notes, String healthAssessment, String serverSex) {
        // Shown before the request, and closed at the top of both onSuc and onFail so it never
        // stays up after a reply.
        bindView.showProgress("");
        // A fixed "1" is sent between healthAssessment and serverSex, so callers cannot set that
        // argument.
        ApiManager.getInstance().bindOldAddOrEdit(name,idCard,phone,province,id,city,district,detailAddr,notes,healthAssessment,"1",serverSex)
                .enqueue(new JRCallback<ResponseBody>() {
                    @Override
                    public void onSuc(Response<ResponseBody> response) throws IOException {
                        bindView.closeProgress();
                        // The body is read only once into resultStr, because an OkHttp
                        // ResponseBody can be consumed a single time.
                        String resultStr = response.body().string();
                        if (ApiManager.isSuccess(resultStr)){
                            // The same request serves add and edit, and the id picks the callback.
                            // For example, id "0" goes to bindOld, while id "15" goes to
                            // bindOldEdit.
                            if (id.equals("0")){
                                bindView.bindOld(ApiManager.getMsg(resultStr));
                            }else {
                                bindView.bindOldEdit(ApiManager.getMsg(resultStr));
                            }
                        }else {
                            // A reply the server marks as failed still counts as a transport
                            // success. Its message is shown instead of a callback.
                            bindView.showMessage(ApiManager.getMsg(resultStr));
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        bindView.closeProgress();
                        bindView.showMessage(msg);
                    }
                });
    }

    /**
     * 删除绑定老人
     * @param id
     */
    public void  bindOldDelet(String id) {
        bindView.showProgress("");
        // Same flow as add/edit. A success calls bindOldDelete with the server's message.
        ApiManager.getInstance().bindOldDelet(id).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                bindView.closeProgress();
                String resultStr = response.body().string();
                if (ApiManager.isSuccess(resultStr)){
                    bindView.bindOldDelete(ApiManager.getMsg(resultStr));
                }else {
                    bindView.showMessage(ApiManager.getMsg(resultStr));
                }
            }

            @Override
            public void onFail(String msg) {
                bindView.closeProgress();
                bindView.showMessage(msg);
            }
        });

    }

    /**
     * 设置默认老人
     * @param id
     */
    public void bindOldDefault(String id) {
        bindView.showProgress("");
        // Same flow again. A success calls bindOldDefaultSet.
        ApiManager.getInstance().bindOldDefault(id).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                bindView.closeProgress();
                String resultStr = response.body().string();
                if (ApiManager.isSuccess(resultStr)){
                    bindView.bindOldDefaultSet(ApiManager.getMsg(resultStr));
                }else {
                    bindView.showMessage(ApiManager.getMsg(resultStr));
                }
            }

            @Override
            public void onFail(String msg) {
                bindView.closeProgress();
                bindView.showMessage(msg);
            }
        });

    }

}

/*
 * Handles profile edits, feedback submission and profile loading. Each method shows progress on
 * its view and enqueues one ApiManager call. When the reply arrives, it either calls the matching
 * view callback or shows the server message, and then closes progress. Each constructor fills only
 * one view field. A presenter built with a UserView serves changeName, changeBirth and
 * getUserInfo, and one built with a FeedBackView serves only feedBack.
 */
package com.lansatix.housekeeper.main.presenter;

import com.lansatix.housekeeper.login.model.User;
import com.lansatix.housekeeper.main.view.FeedBackView;
import com.lansatix.housekeeper.main.view.UserView;
import com.lansatix.housekeeper.retrofitApi.ApiManager;
import com.lansatix.housekeeper.retrofitApi.JRCallback;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class UerPresenter {

    /**
     * This is null when the FeedBackView constructor was used, so calling a user method then fails
     * at showProgress.
     */
    UserView userView;
    /**
     * This is null when the UserView constructor was used, so feedBack needs the other
     * constructor.
     */
    FeedBackView feedBackView;


    public UerPresenter(UserView userView) {
        this.userView = userView;
    }

    public UerPresenter(FeedBackView feedBackView) {
        this.feedBackView = feedBackView;
    }

    /**
     * Posts the nickname as the nickname form field. userView.changeName runs only when isSuccess
     * finds code 200.
     */
    public void changeName(String nickName) {
        userView.showProgress("");
        ApiManager.getInstance().changeName(nickName).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                // JRCallback has already rejected a null body. The text is kept because the body
                // stream can be read only once.
                String result = response.body().string();
                if (ApiManager.isSuccess(result)) {
                    userView.changeName();
                } else {
                    userView.showMessage(ApiManager.getMsg(result));
                }
                userView.closeProgress();

            }

            @Override
            public void onFail(String msg) {
                userView.closeProgress();
                userView.showMessage(msg);
            }
        });
    }


    /**
     * Year, month and day are sent as separate string fields with no checks here, so their format
     * is up to the caller.
     */
    public void changeBirth(String year, String month, String day) {
        userView.showProgress("");
        ApiManager.getInstance().changeBirth(year, month, day).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                String result = response.body().string();
                if (ApiManager.isSuccess(result)) {
                    userView.changeBirth();
                } else {
                    userView.showMessage(ApiManager.getMsg(result));
                }
                userView.closeProgress();
            }

            @Override
            public void onFail(String msg) {
                userView.closeProgress();
                userView.showMessage(msg);
            }
        });
    }

    public void feedBack(String message) {
        feedBackView.showProgress("");
        ApiManager.getInstance().msgFeedBack(message).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                String result = response.body().string();
                if (ApiManager.isSuccess(result)) {
                    feedBackView.feedBack();
                } else {
                    feedBackView.showMessage(ApiManager.getMsg(result));
                }
                feedBackView.closeProgress();

            }

            @Override
            public void onFail(String msg) {
                feedBackView.closeProgress();
                feedBackView.showMessage(msg);
            }
        });
    }
    /**
     * On success, the data object is parsed into a User. If parsing throws, getObject returns null
     * and loadUserInfo receives null.
     */
    public void getUserInfo() {
        userView.showProgress("");
        ApiManager.getInstance().getUserInfo().enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                String result = response.body().string();
                if (ApiManager.isSuccess(result)) {
                    userView.loadUserInfo(ApiManager.getObject(User.class,"data",result));
                } else {
                    userView.showMessage(ApiManager.getMsg(result));
                }
                userView.closeProgress();

            }

            @Override
            public void onFail(String msg) {
                userView.closeProgress();
                userView.showMessage(msg);
            }
        });

    }


}

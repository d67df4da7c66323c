/*
 * Runs the login, registration and password-reset requests for a LoginView. Each public method
 * shows progress on the view, sends one request through the ApiManager singleton, and closes the
 * progress first in both callbacks. A response body is read as a JSON string and checked with
 * ApiManager.isSuccess: success fires the matching view callback, otherwise the server message is
 * shown. Network failures arrive in onFail and show the failure text. A successful login also
 * writes the token and a Customer into application-wide state before the view hears about it.
 */
package com.lansatix.housekeeper.login.presenter;

import com.lansatix.housekeeper.MyApplication;
import com.lansatix.housekeeper.login.model.Customer;
import com.lansatix.housekeeper.login.model.ForgetPwd;
import com.lansatix.housekeeper.login.model.User;
import com.lansatix.housekeeper.login.model.Worker;
import com.lansatix.housekeeper.login.view.LoginView;
import com.lansatix.housekeeper.retrofitApi.ApiManager;
import com.lansatix.housekeeper.retrofitApi.JRCallback;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class LoginPresenter {

    /**
     * Receives every progress, message and result callback; it is set once in the constructor and
     * never replaced.
     */
    LoginView loginView;

    public LoginPresenter(LoginView loginView) {
        this.loginView = loginView;
    }

    /**
     * Sends the literal 1 as the third argument, after phone and password.
     */
    public void doLogin(String phone, String pwd) {
        loginView.showProgress("登录中...");
        ApiManager.getInstance().login(phone, pwd,1).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                loginView.closeProgress();
                // The body is read into a string once, because an OkHttp ResponseBody can be
                // consumed only once; every later lookup parses this same json.
                String json = response.body().string();
                if (ApiManager.isSuccess(json)) {
                    // Dotted paths pick data.user, data.worker and data.token out of the one JSON
                    // document in three separate lookups.
                    User user = ApiManager.getObject(User.class, "data.user", json);
                    Worker worker = ApiManager.getObject(Worker.class, "data.worker", json);
                    // The token goes into a static field of MyApplication, so later requests
                    // anywhere in the app can read it.
                    MyApplication.token = ApiManager.getObject(String.class, "data.token", json);
                    Customer customer = new Customer(user, worker);
                    // The Customer is stored application-wide before loginView.login runs, so the
                    // view's handler can already read it back from MyApplication.
                    MyApplication.getInstance().setCustomer(customer);
                    loginView.login(customer);
                } else {
                    // A rejected login shows the server's message instead of calling login, so the
                    // view stays on the form.
                    loginView.showMessage(ApiManager.getMsg(json));
                }
            }

            @Override
            public void onFail(String failMsg) {
                loginView.closeProgress();
                loginView.showMessage(failMsg);
            }
        });
    }

    /** 获取注册的验证码*/
    public void getRegisterCode(String phone, String type) {
        // Progress is shown with empty text here and in the remaining methods.
        loginView.showProgress("");
        ApiManager.getInstance().registerCode(phone, type).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                loginView.closeProgress();
                String json = response.body().string();
                if (ApiManager.isSuccess(json)) {
                    loginView.registerCode();
                } else {
                    // A rejected code request goes to errorMessage, while every other rejection in
                    // this class goes to showMessage.
                    loginView.errorMessage(ApiManager.getMsg(json));
                }
            }

            @Override
            public void onFail(String failMsg) {
                loginView.closeProgress();
                loginView.showMessage(failMsg);
            }
        });
    }

    /** 注册*/
    public void register(String phone, String verCode, String pwd) {
        loginView.showProgress("");
        // Passes "1" as the second argument and pwd for both of the last two arguments.
        ApiManager.getInstance().register(phone, "1", verCode, pwd, pwd).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                loginView.closeProgress();
                String json = response.body().string();
                if (ApiManager.isSuccess(json)) {
                    // On success the server's message is forwarded to the view's register callback
                    // rather than shown directly.
                    loginView.register(ApiManager.getMsg(json));
                } else {
                    loginView.showMessage(ApiManager.getMsg(json));
                }
            }

            @Override
            public void onFail(String failMsg) {
                loginView.closeProgress();
                loginView.showMessage(failMsg);
            }
        });
    }

    /** 忘记密码_验证码验证*/
    public void forgetPwdCodeVerify(String phone, String verCode) {
        loginView.showProgress("");
        ApiManager.getInstance().forgetPwdCodeVerify(phone, verCode).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                loginView.closeProgress();
                String json = response.body().string();
                if (ApiManager.isSuccess(json)) {
                    // The whole data object is parsed into a ForgetPwd and handed to the view.
                    loginView.forgetCodeVerify(ApiManager.getObject(ForgetPwd.class, "data", json));
                } else {
                    loginView.showMessage(ApiManager.getMsg(json));
                }
            }

            @Override
            public void onFail(String failMsg) {
                loginView.closeProgress();
                loginView.showMessage(failMsg);
            }
        });
    }

    /** 忘记密码_改变密码*/
    public void forgetPwdChange(String phone, String expire, String pwd, String surePwd) {
        loginView.showProgress("");
        // expire, pwd and surePwd are forwarded unchanged; the two passwords are not compared
        // here.
        ApiManager.getInstance().forgetPwdChange(phone, expire, pwd, surePwd).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                loginView.closeProgress();
                String json = response.body().string();
                if (ApiManager.isSuccess(json)) {
                    loginView.forgetPwdChange();
                } else {
                    loginView.showMessage(ApiManager.getMsg(json));
                }
            }

            @Override
            public void onFail(String failMsg) {
                loginView.closeProgress();
                loginView.showMessage(failMsg);
            }
        });
    }
}

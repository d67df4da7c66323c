/*
 * Adapts Retrofit callbacks to two simpler hooks. onSuc receives a 2xx response with a non-null
 * body, and onFail receives a short readable message for every other outcome except a null
 * response.
 */
package com.lansatix.housekeeper.retrofitApi;

import com.jereibaselibrary.tools.JRLogUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 需要获取json数据的回调
 *
 * @param <T>
 */
public abstract class JRCallback<T> implements Callback<T> {
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A null response returns without calling either hook.
        if (response == null || response.raw() == null) {
            JRLogUtils.d("response || response.raw()", "null");
            return;
        }
        JRLogUtils.d("response.code()", "" + response.code());
        // Non-2xx statuses and empty bodies become an exception whose message holds the code, so
        // onFailure can map it to text.
        if (response.raw().code() >= 200 && response.raw().code() < 300) {
            if (null == response.body()) {
                onFailure(call, new RuntimeException("response code = " + response.code()));
                return;
            }
            try {
                onSuc(response);
            } catch (IOException e) {
                onFailure(call, new RuntimeException("response code = " + response.code()));
                e.printStackTrace();
            }
        } else {
            onFailure(call, new RuntimeException("response code = " + response.code()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (t.getMessage() != null) {
            // The checks run in order against substrings of the message; for example, "response
            // code = 404" matches the third branch. Messages without these codes, including
            // transport errors, get the generic text.
            if (t.getMessage().contains("400")) {
                onFail("请求参数错误");
            } else if (t.getMessage().contains("500")) {
                onFail("token失效,请重新登录");
            } else if (t.getMessage().contains("404")) {
                onFail("接口未找到");
            } else if (t.getMessage().contains("405")) {
                onFail("不支持当前请求方法");
            } else {
                onFail("网络异常");
            }
        } else {
            onFail("网络异常");
        }
    }

    public abstract void onSuc(Response<T> response) throws IOException;

    public abstract void onFail(String err);

}

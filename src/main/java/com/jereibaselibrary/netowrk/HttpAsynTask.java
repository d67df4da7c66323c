/*
 * Callers add params, set a HandleResponse and a RequestCall, and then call execute. request
 * builds a JRDataResult through HttpUtils and the handler, and deliver chooses success or failed
 * from its success flag.
 */
package com.jereibaselibrary.netowrk;

import android.os.Handler;
import android.os.Looper;

import com.jereibaselibrary.constant.SystemConfig;
import com.jereibaselibrary.netowrk.listen.HandleResponse;
import com.jereibaselibrary.netowrk.listen.RequestCall;
import com.jereibaselibrary.tools.JRDataResult;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 后台线程发起表单POST，响应经HandleResponse处理后在主线程回调RequestCall。
 * url是拼在SystemConfig.getBaseUrl()后面的路径。
 */
public class HttpAsynTask {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String url;
    /**
     * LinkedHashMap keeps insertion order, so the form body lists parameters in putParam order,
     * and a repeated key replaces its earlier value in place.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();
    private RequestCall requestCall;
    private HandleResponse handleResponse;

    public HttpAsynTask(String url) {
        // The path is appended without a separator: a base ending in a slash plus "order/list"
        // gives base + "order/list", and a leading slash on the path would double it.
        this.url = SystemConfig.getBaseUrl() + url;
    }

    public void putParam(String key, Object value) {
        params.put(key, value);
    }

    public void setHttpRequestCall(RequestCall requestCall) {
        this.requestCall = requestCall;
    }

    public void setHandleResponse(HandleResponse handleResponse) {
        this.handleResponse = handleResponse;
    }

    public void execute() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final JRDataResult result = request();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(result);
                    }
                });
            }
        }).start();
    }

    private JRDataResult request() {
        JRDataResult result = new JRDataResult();
        HttpUtils httpUtils = new HttpUtils(url, params);
        try {
            String response = httpUtils.post();
            // Only 2xx counts as success; any other status keeps the body as errorInfo and the
            // status as errorCode, for example 404 with the server's error text.
            if (httpUtils.getResponseCode() >= 200 && httpUtils.getResponseCode() < 300) {
                result.setSuccess(true);
                result.setResultData(response);
                // The handler's return value replaces the result, so deliver sees whatever the
                // handler returns.
                result = handleResponse.putResponse(result, httpUtils);
            } else {
                result.setErrorInfo(response);
                result.setErrorCode(httpUtils.getResponseCode());
            }
        } catch (IOException e) {
            // Connection and read failures map to code -1, which cannot collide with an HTTP
            // status.
            result.setErrorInfo("网络异常");
            result.setErrorCode(-1);
        } catch (RuntimeException e) {
            // A RuntimeException, for example one thrown by the handler while parsing, discards
            // any partial result and yields code -2.
            result = new JRDataResult();
            result.setErrorInfo("数据解析失败");
            result.setErrorCode(-2);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private void deliver(JRDataResult result) {
        if (result.isSuccess()) {
            // requestCall is a raw RequestCall, so resultData, whether raw text or whatever the
            // handler stored, is passed on without a type check.
            requestCall.success(result.getResultData());
        } else {
            requestCall.failed(result.getErrorInfo(), result.getErrorCode());
        }
    }
}

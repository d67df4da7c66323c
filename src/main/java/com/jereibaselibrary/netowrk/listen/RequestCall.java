/*
 * On failure, errorCode is -1, -2 or the HTTP status set by HttpAsynTask.
 */
package com.jereibaselibrary.netowrk.listen;

/**
 * 请求结果回调，在主线程执行
 */
public interface RequestCall<T> {

    void success(T sucData);

    void failed(String errorInfo, int errorCode);
}

/*
 * Runs on the request thread after a 2xx reply; the object it returns replaces the one passed in.
 */
package com.jereibaselibrary.netowrk.listen;

import com.jereibaselibrary.netowrk.HttpUtils;
import com.jereibaselibrary.tools.JRDataResult;

/**
 * 处理响应：把httpUtils中的响应转成需要的数据，放到返回的结果里
 */
public interface HandleResponse {

    JRDataResult putResponse(JRDataResult jrDataResult, HttpUtils httpUtils);
}

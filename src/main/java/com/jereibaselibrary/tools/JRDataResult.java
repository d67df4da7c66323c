/*
 * Mutable carrier that HttpAsynTask fills and passes to RequestCall; the success flag decides
 * which fields matter.
 */
package com.jereibaselibrary.tools;

/**
 * 一次请求的结果：成功时resultData为数据（未处理时为响应字符串），失败时为错误信息和错误码
 */
public class JRDataResult {

    /**
     * Defaults to false, so a result that nothing marks as successful is delivered as a failure.
     */
    private boolean success;
    /**
     * Typed as Object so a HandleResponse can replace the raw text with a parsed object;
     * RequestCall receives it without a type check.
     */
    private Object resultData;
    private String errorInfo;
    private int errorCode;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getResultData() {
        return resultData;
    }

    public void setResultData(Object resultData) {
        this.resultData = resultData;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}

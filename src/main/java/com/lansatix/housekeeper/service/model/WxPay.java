/*
 * Read-only Serializable record of seven string fields read from JSON. timestamp is text too, so
 * nothing here parses or checks it; keys are lowercase, such as appid and partnerid, except
 * outTradeNo.
 */
package com.lansatix.housekeeper.service.model;

import java.io.Serializable;

public class WxPay implements Serializable {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String outTradeNo;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}

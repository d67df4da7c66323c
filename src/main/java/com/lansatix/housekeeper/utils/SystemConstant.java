/*
 * Holds app-wide payment state in two mutable static strings, plus a fixed app id for the open
 * platform.
 */
package com.lansatix.housekeeper.utils;

public class SystemConstant {
    //当前支付的订单号
    public static String ORDERID = "";
    //微信支付的商户订单号
    public static String OUT_TADE_NO = "";
    //微信开放平台的应用id
    public static final String WXAPPID = "wx0000000000000000";
}

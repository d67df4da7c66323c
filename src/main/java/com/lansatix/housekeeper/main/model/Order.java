/*
 * Read-only Serializable order record with no setters or constructor, so its values come from
 * reflection-based parsing such as Gson in JSONUtil. Field names are the JSON keys, in camelCase
 * here. Money appears both as text in needPay and pricePerDay and as the double payAmount; times
 * are kept as strings, and serverInfo holds a nested ServerInfo object.
 */
package com.lansatix.housekeeper.main.model;

import java.io.Serializable;

public class Order implements Serializable {
    private String orderId;
    /**
     * Integer code that defaults to 0 when the key is absent.
     */
    private int orderStatus;
    private String products;
    private String needPay;
    private int pdays;
    private String pricePerDay;
    /**
     * Null when the JSON has no serverInfo object.
     */
    private ServerInfo serverInfo;
    private ServeTotal serveTotalTime;
    /**
     * A double amount can be shown with DoubleUtils.format, which turns 12.5 into "12.50".
     */
    private double payAmount;
    private String remark;
    private String payType;
    private String contactPerson;
    private String contactPhone;
    private String province;
    private String city;
    private String county;
    private String detail;
    private String createTime;
    private String paidTime;
    private String acceptTime;
    private String finishedTime;
    private int serveMinute;
    private int commentStatus;

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getProducts() {
        return products;
    }

    public String getNeedPay() {
        return needPay;
    }

    public int getPdays() {
        return pdays;
    }

    public String getPricePerDay() {
        return pricePerDay;
    }

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    public ServeTotal getServeTotalTime() {
        return serveTotalTime;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public String getRemark() {
        return remark;
    }

    public String getPayType() {
        return payType;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getDetail() {
        return detail;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPaidTime() {
        return paidTime;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public String getFinishedTime() {
        return finishedTime;
    }

    public int getServeMinute() {
        return serveMinute;
    }

    public int getCommentStatus() {
        return commentStatus;
    }
}

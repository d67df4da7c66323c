/*
 * Read-only Serializable record read from JSON: price is a double and serveMinute an int, both 0
 * when missing, while the other five fields are strings that stay null.
 */
package com.lansatix.housekeeper.service.model;

import java.io.Serializable;

public class Skus implements Serializable {
    private String skuId;
    private String skuName;
    /**
     * DoubleUtils.format turns a price such as 99.9 into "99.90".
     */
    private double price;
    private int serveMinute;
    private String pic;
    private String title;
    private String displayName;

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public double getPrice() {
        return price;
    }

    public int getServeMinute() {
        return serveMinute;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getDisplayName() {
        return displayName;
    }
}

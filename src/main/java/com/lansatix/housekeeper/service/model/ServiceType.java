/*
 * Read-only Serializable pair of title and productId strings, whose values come only from
 * deserialization.
 */
package com.lansatix.housekeeper.service.model;

import java.io.Serializable;

public class ServiceType implements Serializable {
    private String title;
    private String productId;

    public String getTitle() {
        return title;
    }

    public String getProductId() {
        return productId;
    }
}

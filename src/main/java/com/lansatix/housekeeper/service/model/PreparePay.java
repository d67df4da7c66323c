/*
 * Serializable holder of one orderId string that only deserialization sets.
 */
package com.lansatix.housekeeper.service.model;

import java.io.Serializable;

public class PreparePay implements Serializable {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}

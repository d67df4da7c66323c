/*
 * Read-only Serializable record of a phone string and a long expire value, filled by
 * deserialization.
 */
package com.lansatix.housekeeper.login.model;

import java.io.Serializable;

public class ForgetPwd implements Serializable {
    private String phone;
    private long expire;

    public String getPhone() {
        return phone;
    }

    public long getExpire() {
        return expire;
    }
}

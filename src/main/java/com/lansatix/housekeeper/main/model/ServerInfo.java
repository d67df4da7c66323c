/*
 * Read-only Serializable record of face_img, nickname and phone strings, parsed from the nested
 * serverInfo object of an Order; missing keys stay null.
 */
package com.lansatix.housekeeper.main.model;

import java.io.Serializable;

public class ServerInfo implements Serializable {
    private String face_img;
    private String nickname;
    private String phone;

    public String getFace_img() {
        return face_img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }
}

/*
 * Read-only Serializable profile of four strings, face_img, nickname, birthday and phone, whose
 * field names are also their JSON keys under Gson.
 */
package com.lansatix.housekeeper.login.model;

import java.io.Serializable;

public class User implements Serializable {
    private String face_img;
    private String nickname;
    private String birthday;
    private String phone;

    public String getFace_img() {
        return face_img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPhone() {
        return phone;
    }
}

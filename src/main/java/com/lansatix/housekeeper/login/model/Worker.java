/*
 * Holds a worker's name, IDNum and three image strings (CERTImg, IDImg1, IDImg2) with plain
 * getters and setters. LoginPresenter fills it from the data.worker part of the login response. It
 * is Serializable, so instances can go through Java serialization.
 */
package com.lansatix.housekeeper.login.model;

import java.io.Serializable;

public class Worker implements Serializable {
    private String CERTImg;
    private String IDImg1;
    private String IDImg2;
    private String IDNum;
    private String name;

    public String getCERTImg() {
        return CERTImg;
    }

    public void setCERTImg(String CERTImg) {
        this.CERTImg = CERTImg;
    }

    public String getIDImg1() {
        return IDImg1;
    }

    public void setIDImg1(String IDImg1) {
        this.IDImg1 = IDImg1;
    }

    public String getIDImg2() {
        return IDImg2;
    }

    public void setIDImg2(String IDImg2) {
        this.IDImg2 = IDImg2;
    }

    public String getIDNum() {
        return IDNum;
    }

    public void setIDNum(String IDNum) {
        this.IDNum = IDNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

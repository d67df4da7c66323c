/*
 * Profile record read from JSON by Gson: field names match the snake_case keys, and the address is
 * kept both as province, city and district ids and as their names, plus detail_address. It is
 * Serializable, so it can travel as an Intent extra, for example through IntentUtils.intentClass
 * or setBeforeData.
 */
package com.lansatix.housekeeper.bindoldman.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OldMan implements Serializable {
    /**
     * id is a long, the other numeric fields are ints, and any of them stays 0 when its key is
     * missing.
     */
    private long id;
    private String name;
    private String id_number;
    private String phone;
    /** 倾向护工性别：绑定表单选的性别存在 server_sex（sex 字段总是传 "1"） */
    @SerializedName("server_sex")
    private int sex;
    private int province_id;
    private int city_id;
    private int district_id;
    private String province_name;
    private String city_name;
    private String district_name;
    private String detail_address;
    private String notes;
    private String health_assessment;
    /**
     * An int that stays 0 when the key is absent.
     */
    private int selected;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getId_number() {
        return id_number;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public int getProvince_id() {
        return province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public String getNotes() {
        return notes;
    }

    public String getHealth_assessment() {
        return health_assessment;
    }

    public int getSelected() {
        return selected;
    }
}

/*
 * One province, city or district row with id links to parent rows; names default to empty strings,
 * and toString gives the label the options picker shows.
 */
package com.yb.picker_view.picker_area_view;

/**
 * 省市区数据的一条记录（province.json 的 RECORDS）：省、市、区三者只有一个有名字，
 * 市记上所属省的id，区记上所属市的id
 */
public class ProvinceBean {

    private Long id;
    private String province = "";
    private String city = "";
    private String district = "";
    private Long province_id;
    private Long city_id;

    public ProvinceBean() {
    }

    public ProvinceBean(String province, String city) {
        this.province = province;
        this.city = city;
    }

    public Long getId() {
        return id;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public Long getProvince_id() {
        return province_id;
    }

    public Long getCity_id() {
        return city_id;
    }

    /** 选择器上显示的文字 */
    @Override
    public String toString() {
        // Picks the most specific non-empty name: district, then city, then province; new
        // ProvinceBean(p, c) with non-empty c yields c.
        if (district != null && !district.equals("")) {
            return district;
        }
        if (city != null && !city.equals("")) {
            return city;
        }
        return province == null ? "" : province;
    }
}

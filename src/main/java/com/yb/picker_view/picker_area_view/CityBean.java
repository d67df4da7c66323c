package com.yb.picker_view.picker_area_view;

/**
 * 城市记录：省市区记录都按 ProvinceBean 读取（AddressPicker 把它当作 JSONUtil 的附加类型传入）
 */
public class CityBean extends ProvinceBean {
}

/*
 * Holds one service product's data as plain mutable properties, each with a getter and setter and
 * no validation, so any value is stored exactly as given, including null for the reference-typed
 * ones. ServicePresenter.serviceDetail builds one from the "data.data" part of a successful reply
 * and passes it to ServiceView.loadDetail. Because the class is Serializable, an instance can go
 * through Java serialization only if every value it holds is itself serializable, including
 * whatever sits in the Object-typed fields.
 */
package com.lansatix.housekeeper.service.model;

import java.io.Serializable;

public class ServiceModel implements Serializable {

    private String carouseServeMinute;
    private String carouseProducts;
    private String carouseStr;
    /**
     * Held as a double, while price and originPrice are int. It can therefore carry a fractional
     * amount the two int prices cannot, and moving a value between them needs an explicit cast or
     * rounding.
     */
    private double carousePrice;
    private String carousel_pics;
    private String categoryId;
    /**
     * Times are kept as plain Strings, as is updateTime. No date parsing or ordering happens here,
     * so comparing or formatting them is left to the caller.
     */
    private String createTime;
    /**
     * This is a primitive, so it reads false when never set. Its getter is isDeleted rather than
     * getDeleted.
     */
    private boolean deleted;
    private String description;
    /**
     * Typed as Object, like the other Object fields in this class, so no type is imposed on the
     * stored value. A caller must check its runtime type before casting, or the cast can fail with
     * ClassCastException.
     */
    private Object detail;
    private Object orderNum;
    /**
     * This primitive int reads 0 when never set, as do price, productType, quantity and soldNum. A
     * zero therefore cannot be told apart from a missing value.
     */
    private int originPrice;
    private Object packs;
    private String pic;
    private Object picThumbnail;
    private Object points;
    private Object postFee;
    private Object postType;
    private int price;
    private String productId;
    private int productType;
    private int quantity;
    private Object reserve1;
    private Object reserve2;
    private Object sellPoint;
    private Object serveDay;
    private Object serveMinute;
    /**
     * Kept as one String, like specs. This class never splits or parses it.
     */
    private String skus;
    private int soldNum;
    private String specs;
    private Object tags;
    private String title;
    private String updateTime;
    /**
     * Stored separately from carousel_pics, and nothing here keeps the two in step, so setting one
     * leaves the other unchanged.
     */
    private String carousel_pics_list;

    public String getCarouseServeMinute() {
        return carouseServeMinute;
    }

    public void setCarouseServeMinute(String carouseServeMinute) {
        this.carouseServeMinute = carouseServeMinute;
    }

    public String getCarouseProducts() {
        return carouseProducts;
    }

    public void setCarouseProducts(String carouseProducts) {
        this.carouseProducts = carouseProducts;
    }

    public String getCarouseStr() {
        return carouseStr;
    }

    public void setCarouseStr(String carouseStr) {
        this.carouseStr = carouseStr;
    }

    public double getCarousePrice() {
        return carousePrice;
    }

    public void setCarousePrice(double carousePrice) {
        this.carousePrice = carousePrice;
    }

    /**
     * The accessor names keep the field's underscore as it stands.
     */
    public String getCarousel_pics() {
        return carousel_pics;
    }

    public void setCarousel_pics(String carousel_pics) {
        this.carousel_pics = carousel_pics;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getDetail() {
        return detail;
    }

    public void setDetail(Object detail) {
        this.detail = detail;
    }

    public Object getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Object orderNum) {
        this.orderNum = orderNum;
    }

    public int getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(int originPrice) {
        this.originPrice = originPrice;
    }

    public Object getPacks() {
        return packs;
    }

    public void setPacks(Object packs) {
        this.packs = packs;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public Object getPicThumbnail() {
        return picThumbnail;
    }

    public void setPicThumbnail(Object picThumbnail) {
        this.picThumbnail = picThumbnail;
    }

    public Object getPoints() {
        return points;
    }

    public void setPoints(Object points) {
        this.points = points;
    }

    public Object getPostFee() {
        return postFee;
    }

    public void setPostFee(Object postFee) {
        this.postFee = postFee;
    }

    public Object getPostType() {
        return postType;
    }

    public void setPostType(Object postType) {
        this.postType = postType;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Object getReserve1() {
        return reserve1;
    }

    public void setReserve1(Object reserve1) {
        this.reserve1 = reserve1;
    }

    public Object getReserve2() {
        return reserve2;
    }

    public void setReserve2(Object reserve2) {
        this.reserve2 = reserve2;
    }

    public Object getSellPoint() {
        return sellPoint;
    }

    public void setSellPoint(Object sellPoint) {
        this.sellPoint = sellPoint;
    }

    public Object getServeDay() {
        return serveDay;
    }

    public void setServeDay(Object serveDay) {
        this.serveDay = serveDay;
    }

    public Object getServeMinute() {
        return serveMinute;
    }

    public void setServeMinute(Object serveMinute) {
        this.serveMinute = serveMinute;
    }

    public String getSkus() {
        return skus;
    }

    public void setSkus(String skus) {
        this.skus = skus;
    }

    public int getSoldNum() {
        return soldNum;
    }

    public void setSoldNum(int soldNum) {
        this.soldNum = soldNum;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public Object getTags() {
        return tags;
    }

    public void setTags(Object tags) {
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCarousel_pics_list() {
        return carousel_pics_list;
    }

    public void setCarousel_pics_list(String carousel_pics_list) {
        this.carousel_pics_list = carousel_pics_list;
    }
}

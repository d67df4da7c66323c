/*
 * Carousel page image, held as text ViewPagerItemFragment parses to a resource id.
 */
package com.melrevan.widget.cycleview.widget;

/**
 * 轮播图的一页：图片地址（纯数字，drawable资源id）
 */
public class Images {

    private String url;

    public Images(int position, String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

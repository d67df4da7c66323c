package com.melrevan.widget.cycleview.widget;

import java.io.Serializable;

/**
 * 轮播图的一页：位置和图片地址（纯数字的地址是drawable资源id）
 */
public class Images implements Serializable {

    private int position;
    private String url;

    public Images(int position, String url) {
        this.position = position;
        this.url = url;
    }

    public int getPosition() {
        return position;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Serializable holder that pairs one specification name with its list of value strings; nothing
 * here sets the fields, so they are filled only from outside this class.
 */
package com.lansatix.housekeeper.utils.skus;

import java.io.Serializable;
import java.util.List;

/**
 * 商品规格：规格名和它的可选值
 */
public class AttributesBean implements Serializable {
    private String name;
    private List<String> value;

    public String getName() {
        return name;
    }

    public List<String> getValue() {
        return value;
    }
}

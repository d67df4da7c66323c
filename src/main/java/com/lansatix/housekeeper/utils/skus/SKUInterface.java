/*
 * Receives one chosen value per specification, in the same order as the rows.
 */
package com.lansatix.housekeeper.utils.skus;

public interface SKUInterface {
    /**
     * 选中的属性值，按规格的顺序
     */
    void selectedAttribute(String[] selectedAttr);
}

package com.lansatix.housekeeper.bindoldman.view;

import com.ixsaro.base.view.BaseView;

public interface BindView extends BaseView {

    /**
     * 绑定老人
     * @param info
     */
    void bindOld(String info);

    /**
     * 编辑老人
     * @param info
     */
    void bindOldEdit(String info);

    /**
     * 删除老人
     * @param info
     */
    void bindOldDelete(String info);

    /**
     * 设置默认老人
     * @param info
     */
    void bindOldDefaultSet(String info);
}

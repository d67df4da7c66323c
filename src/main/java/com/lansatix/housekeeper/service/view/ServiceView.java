/*
 * BaseView extended with two callbacks that receive ServiceType lists, one for tabs and one for
 * patrol, and loadDetail, which receives a ServiceModel.
 */
package com.lansatix.housekeeper.service.view;

import com.ixsaro.base.view.BaseView;
import com.lansatix.housekeeper.service.model.ServiceModel;
import com.lansatix.housekeeper.service.model.ServiceType;

import java.util.List;

public interface ServiceView extends BaseView {
    //服务类商品列表
    void getTabList(List<ServiceType> serviceTypes);

    //服务类商品详情
    void loadDetail(ServiceModel serviceModel);

    //巡护看护列表
    void getPatrol(List<ServiceType> serviceTypes);
}

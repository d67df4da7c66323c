/*
 * Callbacks that the user presenter calls after successful name, birthday or profile requests.
 * loadUserInfo may receive null.
 */
package com.lansatix.housekeeper.main.view;

import com.ixsaro.base.view.BaseView;
import com.lansatix.housekeeper.login.model.User;

/**
 * 用户信息相关
 */
public interface UserView extends BaseView {
    void changeName();

    void changeBirth();

    void loadUserInfo(User user);
}

/*
 * Result callbacks LoginPresenter fires after successful requests, one per operation; the progress
 * and message calls it also makes come from BaseView.
 */
package com.lansatix.housekeeper.login.view;

import com.ixsaro.base.view.BaseView;
import com.lansatix.housekeeper.login.model.Customer;
import com.lansatix.housekeeper.login.model.ForgetPwd;

public interface LoginView extends BaseView{
    //登录
    void login(Customer customer);
    //获取注册的验证码
    void registerCode();
    //注册
    void register(String msg);
    //忘记密码 -- 验证码验证
    void forgetCodeVerify(ForgetPwd forgetPwd);
    //忘记密码 -- 更改密码
    void forgetPwdChange();
}

/*
 * Keeps a static reference to itself and, after JrApp has stored the shared Context, starts a
 * LocationClient with a MyLocationListenner at launch.
 */
package com.lansatix.housekeeper;

import com.baidu.location.LocationClient;
import com.jereibaselibrary.application.JrApp;
import com.lansatix.housekeeper.login.model.Customer;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

public class MyApplication extends JrApp {

    private static MyApplication instance;
    //登录后的token，每个请求都放在header里
    public static String token = "";
    private Customer customer;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //定位
        LocationClient client = new LocationClient(getApplicationContext());
        client.registerLocationListener(new MyLocationListenner());
        client.start();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }
}

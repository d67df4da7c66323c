package com.ixsaro.base.view;

public interface BaseView {

    void showProgress(String msg);

    void closeProgress();

    void showMessage(String msg);

    void errorMessage(String msg);

    void getDetails(Object data);
}

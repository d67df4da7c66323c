/*
 * Screen callbacks for progress and messages; errorMessage defaults to showMessage, and getDetails
 * does nothing unless overridden.
 */
package com.ixsaro.base.view;

public interface BaseView {

    void showProgress(String msg);

    void closeProgress();

    void showMessage(String msg);

    default void errorMessage(String msg) {
        showMessage(msg);
    }

    default void getDetails(Object data) {
    }
}

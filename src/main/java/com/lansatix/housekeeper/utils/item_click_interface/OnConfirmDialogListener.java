/*
 * Callback with a single method that takes no arguments and returns nothing, so it can be given as
 * a lambda.
 */
package com.lansatix.housekeeper.utils.item_click_interface;

public interface OnConfirmDialogListener {
    void onConfirm();
}

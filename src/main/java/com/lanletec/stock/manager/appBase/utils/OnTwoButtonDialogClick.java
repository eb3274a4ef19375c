/*
 * Two no-argument callbacks, onOk and onCancel, with the same shape as TwoButtonDialogListener.
 */
package com.lanletec.stock.manager.appBase.utils;

public interface OnTwoButtonDialogClick {
    void onOk();
    void onCancel();
}

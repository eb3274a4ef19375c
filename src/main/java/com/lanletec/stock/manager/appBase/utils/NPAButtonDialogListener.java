/*
 * Callback pair: onOk receives a boolean npa flag, while onCancel receives nothing.
 */
package com.lanletec.stock.manager.appBase.utils;

public interface NPAButtonDialogListener {

    void onOk(boolean npa);

    void onCancel();

}

/*
 * Single-method callback interface; implementers supply a no-argument setPositiveClick.
 */
package com.lanletec.stock.manager.appBase.utils;

public interface EditRecordDialogListner {
    void setPositiveClick();
}

/*
 * Callback that receives an item position together with a view id.
 */
package com.lanletec.stock.manager.appBase.utils;

public interface OnRecyclerItemClick {
    void onClick(int position, int viewId);
}

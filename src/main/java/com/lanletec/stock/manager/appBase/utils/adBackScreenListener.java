/*
 * One-method callback; FragmentActivity passes one to MainActivity.BackPressedAd that finishes the
 * activity.
 */
package com.lanletec.stock.manager.appBase.utils;

public interface adBackScreenListener {
    public void BackScreen();
}

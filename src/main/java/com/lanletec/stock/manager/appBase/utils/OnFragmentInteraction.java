/*
 * Callback that takes a Uri; FragmentActivity implements it with an empty body.
 */
package com.lanletec.stock.manager.appBase.utils;

import android.net.Uri;

public interface OnFragmentInteraction {
    void onFragmentInteraction(Uri uri);
}

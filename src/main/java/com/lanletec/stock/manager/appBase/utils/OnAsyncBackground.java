/*
 * Three no-argument hooks: onPreExecute, doInBackground and onPostExecute, supplied by
 * implementers.
 */
package com.lanletec.stock.manager.appBase.utils;

public interface OnAsyncBackground {

    void onPreExecute();
    void doInBackground();
    void onPostExecute();

}

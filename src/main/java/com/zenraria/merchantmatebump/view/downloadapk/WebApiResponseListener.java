/*
 * Callback that receives a result's success flag, message, label and payload object.
 */
package com.zenraria.merchantmatebump.view.downloadapk;

public interface WebApiResponseListener {
    void onWebApiResponse( boolean isSuccess, String msg, String classSimpleName, Object object);
}

/*
 * Callback implemented by OrdersActivity to receive the latest version code, APK URL and version
 * name.
 */
package com.zenraria.merchantmatebump.view.main;

public interface OrdersActivityNavigator {
    void downloadAPKDetails(int versionCode, String apkURL, String newVersion);
}

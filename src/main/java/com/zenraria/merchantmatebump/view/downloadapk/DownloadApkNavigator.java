package com.zenraria.merchantmatebump.view.downloadapk;

/**
 * What the download screen does with the outcome of the APK download.
 */
public interface DownloadApkNavigator {
    void openInstaller(java.io.File apkFile);

    void showDownloadFailed(String reason);
}

package com.zenraria.merchantmatebump.view.downloadapk;

/**
 * Empty interface, so implementers take on no obligations.
 */
public interface DownloadApkNavigator {
}

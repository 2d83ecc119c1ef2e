package com.zenraria.merchantmatebump.utility;

import android.util.Log;

import com.zenraria.merchantmatebump.BuildConfig;

public final class LogUtils {

    private LogUtils() {
    }

    /** Debug log, written in debug builds only. */
    public static void logD(String tag, String message) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, message);
        }
    }
}

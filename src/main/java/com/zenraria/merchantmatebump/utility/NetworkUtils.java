package com.zenraria.merchantmatebump.utility;

import com.zenraria.merchantmatebump.BuildConfig;

public final class NetworkUtils {

    /** Sent as the bearer token and company id headers of every web request. */
    public static String ACCESS_TOKEN = "";
    public static String USER_COMPANY_ID = "";

    private NetworkUtils() {
    }

    /** The version server's base URL, ending in "/". */
    public static String getURL() {
        String url = System.getProperty("version.server.url", BuildConfig.VERSION_SERVER_URL);
        return url.endsWith("/") ? url : url + "/";
    }
}

package com.zenraria.merchantmatebump;

/** Build settings (written by hand: no Android Gradle build makes this class here). */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    /** The store this build is published through, sent as the version request's source. */
    public static final String APP_STORE_NAME = "PLAY_STORE";
    /** The version server on this machine; the system property version.server.url overrides it. */
    public static final String VERSION_SERVER_URL = "http://localhost:8085/";
}

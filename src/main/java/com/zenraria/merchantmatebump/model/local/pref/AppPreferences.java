/*
 * Injectable, empty implementation of the preferences helper contract, built with no dependencies.
 */
package com.zenraria.merchantmatebump.model.local.pref;

import javax.inject.Inject;

public class AppPreferences implements PreferencesHelper {
    @Inject
    public AppPreferences() {
    }
}

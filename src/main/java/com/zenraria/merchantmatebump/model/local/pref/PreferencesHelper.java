package com.zenraria.merchantmatebump.model.local.pref;

/**
 *
 ** Standard methods that every preferences helper should have
 **/
public interface PreferencesHelper {
}

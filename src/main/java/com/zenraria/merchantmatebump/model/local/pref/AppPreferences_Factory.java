/*
 * Dagger factory for AppPreferences. One shared factory instance serves every caller, and each get
 * builds a new AppPreferences; the static helpers build one directly.
 */
package com.zenraria.merchantmatebump.model.local.pref;

import dagger.internal.Factory;

public final class AppPreferences_Factory implements Factory<AppPreferences> {
  private static final AppPreferences_Factory INSTANCE = new AppPreferences_Factory();

  @Override
  public AppPreferences get() {
    return provideInstance();
  }

  public static AppPreferences provideInstance() {
    return new AppPreferences();
  }

  public static AppPreferences_Factory create() {
    return INSTANCE;
  }

  public static AppPreferences newAppPreferences() {
    return new AppPreferences();
  }
}

/*
 * Supplies the PreferencesHelper binding by passing an AppPreferences obtained from its Provider
 * to AppModule.providePreferenceHelper. Calls run from get to provideInstance to
 * proxyProvidePreferenceHelper. The two static methods let callers skip the instance and supply
 * either the Provider or an already built AppPreferences. A null result from the module becomes a
 * NullPointerException rather than being returned.
 */
package com.zenraria.merchantmatebump.di;

import com.zenraria.merchantmatebump.model.local.pref.AppPreferences;
import com.zenraria.merchantmatebump.model.local.pref.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferenceHelperFactory
    implements Factory<PreferencesHelper> {
  private final AppModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  public AppModule_ProvidePreferenceHelperFactory(
      AppModule module, Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public PreferencesHelper get() {
    return provideInstance(module, appPreferencesProvider);
  }

  public static PreferencesHelper provideInstance(
      AppModule module, Provider<AppPreferences> appPreferencesProvider) {
    // appPreferencesProvider.get() runs on each call, so whether the same AppPreferences comes
    // back depends on that provider.
    return proxyProvidePreferenceHelper(module, appPreferencesProvider.get());
  }

  public static AppModule_ProvidePreferenceHelperFactory create(
      AppModule module, Provider<AppPreferences> appPreferencesProvider) {
    return new AppModule_ProvidePreferenceHelperFactory(module, appPreferencesProvider);
  }

  public static PreferencesHelper proxyProvidePreferenceHelper(
      AppModule instance, AppPreferences appPreferences) {
    return Preconditions.checkNotNull(
        instance.providePreferenceHelper(appPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Hands out a Realm by feeding a RealmConfiguration from its Provider into AppModule.provideRealm.
 * Calls flow from get to provideInstance to proxyProvideRealm. Because this class keeps no
 * instance, each get asks the module for a Realm again.
 */
package com.zenraria.merchantmatebump.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class AppModule_ProvideRealmFactory implements Factory<Realm> {
  private final AppModule module;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public AppModule_ProvideRealmFactory(
      AppModule module, Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public Realm get() {
    return provideInstance(module, realmConfigurationProvider);
  }

  public static Realm provideInstance(
      AppModule module, Provider<RealmConfiguration> realmConfigurationProvider) {
    // The configuration provider is resolved on every call, before provideRealm runs.
    return proxyProvideRealm(module, realmConfigurationProvider.get());
  }

  public static AppModule_ProvideRealmFactory create(
      AppModule module, Provider<RealmConfiguration> realmConfigurationProvider) {
    return new AppModule_ProvideRealmFactory(module, realmConfigurationProvider);
  }

  public static Realm proxyProvideRealm(
      AppModule instance, RealmConfiguration realmConfiguration) {
    // Rejects a null Realm with a NullPointerException instead of passing it on.
    return Preconditions.checkNotNull(
        instance.provideRealm(realmConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}

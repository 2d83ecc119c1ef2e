/*
 * Creates the RealmConfiguration binding from a Context and a database name, each drawn from its
 * own Provider and given to AppModule.provideRealmConfiguration. get goes through the static
 * provideInstance and proxyProvideRealmConfiguration. Nothing is stored between calls, so every
 * get resolves both providers and asks the module again.
 */
package com.zenraria.merchantmatebump.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class AppModule_ProvideRealmConfigurationFactory
    implements Factory<RealmConfiguration> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> dbNameProvider;

  public AppModule_ProvideRealmConfigurationFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<String> dbNameProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dbNameProvider = dbNameProvider;
  }

  @Override
  public RealmConfiguration get() {
    return provideInstance(module, contextProvider, dbNameProvider);
  }

  public static RealmConfiguration provideInstance(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<String> dbNameProvider) {
    // Java evaluates the arguments left to right, so the context provider is resolved before the
    // database name provider.
    return proxyProvideRealmConfiguration(
        module, contextProvider.get(), dbNameProvider.get());
  }

  public static AppModule_ProvideRealmConfigurationFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<String> dbNameProvider) {
    return new AppModule_ProvideRealmConfigurationFactory(
        module, contextProvider, dbNameProvider);
  }

  public static RealmConfiguration proxyProvideRealmConfiguration(
      AppModule instance, Context context, String dbName) {
    // A null configuration from the module causes a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideRealmConfiguration(context, dbName), "Cannot return null from a non-@Nullable @Provides method");
  }
}

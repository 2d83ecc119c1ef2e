/*
 * Dagger's factory for the DBHelper binding. Each get() takes an AppDB from its provider and runs
 * it through AppModule.provideDbHelper, which returns it as a DBHelper. A null result is rejected
 * before return. Singleton caching is not done here but by the component's wrapper around this
 * factory.
 */
package com.zenraria.merchantmatebump.di;

import com.zenraria.merchantmatebump.model.local.db.api.AppDB;
import com.zenraria.merchantmatebump.model.local.db.api.DBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDbHelperFactory implements Factory<DBHelper> {
  private final AppModule module;

  private final Provider<AppDB> appDBProvider;

  public AppModule_ProvideDbHelperFactory(AppModule module, Provider<AppDB> appDBProvider) {
    this.module = module;
    this.appDBProvider = appDBProvider;
  }

  @Override
  public DBHelper get() {
    return provideInstance(module, appDBProvider);
  }

  public static DBHelper provideInstance(AppModule module, Provider<AppDB> appDBProvider) {
    // Resolves AppDB on every call; whether that yields a shared instance depends on AppDB's own
    // binding.
    return proxyProvideDbHelper(module, appDBProvider.get());
  }

  public static AppModule_ProvideDbHelperFactory create(
      AppModule module, Provider<AppDB> appDBProvider) {
    return new AppModule_ProvideDbHelperFactory(module, appDBProvider);
  }

  /**
   * Throws NullPointerException with the given message when the module returns null.
   */
  public static DBHelper proxyProvideDbHelper(AppModule instance, AppDB appDB) {
    return Preconditions.checkNotNull(
        instance.provideDbHelper(appDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}

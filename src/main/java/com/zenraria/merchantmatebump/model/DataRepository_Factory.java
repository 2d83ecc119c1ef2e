/*
 * Builds DataRepository objects for the dependency graph from four Providers, one per constructor
 * argument. get calls the static provideInstance, which resolves every provider and calls the
 * constructor, so each get yields a new DataRepository. create only stores the providers.
 * newDataRepository lets code that already holds the four objects build one without providers.
 */
package com.zenraria.merchantmatebump.model;

import android.content.Context;

import com.zenraria.merchantmatebump.model.local.db.api.DBHelper;
import com.zenraria.merchantmatebump.model.local.pref.PreferencesHelper;
import com.zenraria.merchantmatebump.model.network.api.ApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataRepository_Factory implements Factory<DataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<DBHelper> dbHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public DataRepository_Factory(
      Provider<Context> contextProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<DBHelper> dbHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public DataRepository get() {
    return provideInstance(
        contextProvider, apiHelperProvider, dbHelperProvider, preferencesHelperProvider);
  }

  public static DataRepository provideInstance(
      Provider<Context> contextProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<DBHelper> dbHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // Providers are resolved in the constructor's parameter order, context first. If one fails,
    // construction stops before the later providers are asked.
    return new DataRepository(
        contextProvider.get(),
        apiHelperProvider.get(),
        dbHelperProvider.get(),
        preferencesHelperProvider.get());
  }

  public static DataRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<DBHelper> dbHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new DataRepository_Factory(
        contextProvider, apiHelperProvider, dbHelperProvider, preferencesHelperProvider);
  }

  /**
   * Unlike the module-method factories, there is no null check here because a constructor cannot
   * return null.
   */
  public static DataRepository newDataRepository(
      Context context,
      ApiHelper apiHelper,
      DBHelper dbHelper,
      PreferencesHelper preferencesHelper) {
    return new DataRepository(context, apiHelper, dbHelper, preferencesHelper);
  }
}

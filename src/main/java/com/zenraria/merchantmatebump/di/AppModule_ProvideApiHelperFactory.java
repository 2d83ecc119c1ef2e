/*
 * Dagger's factory for the ApiHelper binding. get() resolves an AppApi from its provider and hands
 * it to AppModule.provideApiHelper, which returns it typed as ApiHelper. The result passes a null
 * check before it is returned. Scoping is applied by the component that wraps this factory, not
 * here.
 */
package com.zenraria.merchantmatebump.di;

import com.zenraria.merchantmatebump.model.network.api.ApiHelper;
import com.zenraria.merchantmatebump.model.network.api.AppApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApiHelperFactory implements Factory<ApiHelper> {
  private final AppModule module;

  private final Provider<AppApi> appApiProvider;

  public AppModule_ProvideApiHelperFactory(AppModule module, Provider<AppApi> appApiProvider) {
    this.module = module;
    this.appApiProvider = appApiProvider;
  }

  @Override
  public ApiHelper get() {
    // Resolves a new value on every call; any caching is left to the wrapper the component puts
    // around this factory.
    return provideInstance(module, appApiProvider);
  }

  public static ApiHelper provideInstance(AppModule module, Provider<AppApi> appApiProvider) {
    return proxyProvideApiHelper(module, appApiProvider.get());
  }

  public static AppModule_ProvideApiHelperFactory create(
      AppModule module, Provider<AppApi> appApiProvider) {
    return new AppModule_ProvideApiHelperFactory(module, appApiProvider);
  }

  /**
   * Throws NullPointerException with this message if the module method returns null.
   */
  public static ApiHelper proxyProvideApiHelper(AppModule instance, AppApi appApi) {
    return Preconditions.checkNotNull(
        instance.provideApiHelper(appApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

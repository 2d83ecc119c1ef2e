/*
 * Supplies an OkHttp Cache to the dependency graph by asking a Provider for the Application and
 * passing it to AppModule.provideHttpCache. get delegates to the static provideInstance, which
 * resolves the provider on every call and hands the result to proxyProvideHttpCache, where a null
 * return is rejected.
 */
package com.zenraria.merchantmatebump.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class AppModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideHttpCacheFactory(
      AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    return provideInstance(module, applicationProvider);
  }

  public static Cache provideInstance(
      AppModule module, Provider<Application> applicationProvider) {
    return proxyProvideHttpCache(module, applicationProvider.get());
  }

  public static AppModule_ProvideHttpCacheFactory create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideHttpCacheFactory(module, applicationProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message if
   * provideHttpCache returns null.
   */
  public static Cache proxyProvideHttpCache(AppModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideHttpCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

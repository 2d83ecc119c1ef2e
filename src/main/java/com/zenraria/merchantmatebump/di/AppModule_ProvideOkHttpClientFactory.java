/*
 * Builds the OkHttpClient binding: get calls provideInstance, which pulls a HttpLoggingInterceptor
 * from its Provider and passes it through proxyProvideOkHttpClient to
 * AppModule.provideOkHttpClient. Nothing is cached here, so each get resolves the interceptor and
 * calls the module method again.
 */
package com.zenraria.merchantmatebump.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public AppModule_ProvideOkHttpClientFactory(
      AppModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, loggingInterceptorProvider);
  }

  public static OkHttpClient provideInstance(
      AppModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    // The interceptor is resolved before the module method runs, so a failure in that provider
    // surfaces before any client is built.
    return proxyProvideOkHttpClient(module, loggingInterceptorProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(
      AppModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new AppModule_ProvideOkHttpClientFactory(module, loggingInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(
      AppModule instance, HttpLoggingInterceptor loggingInterceptor) {
    // A null client from the module fails here with a NullPointerException instead of reaching
    // dependents.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(loggingInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Produces the WebServices API binding by passing a Retrofit instance from its Provider to
 * AppModule.provideWebServices. get delegates to provideInstance, which resolves Retrofit on each
 * call and forwards it through proxyProvideWebServices, where Preconditions.checkNotNull throws if
 * the module returns null.
 */
package com.zenraria.merchantmatebump.di;

import com.zenraria.merchantmatebump.model.network.api.remote.WebServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideWebServicesFactory
    implements Factory<WebServices> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideWebServicesFactory(
      AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WebServices get() {
    return provideInstance(module, retrofitProvider);
  }

  public static WebServices provideInstance(
      AppModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideWebServices(module, retrofitProvider.get());
  }

  /**
   * Only stores the module and the Retrofit provider; Retrofit is first requested when get is
   * called.
   */
  public static AppModule_ProvideWebServicesFactory create(
      AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideWebServicesFactory(module, retrofitProvider);
  }

  public static WebServices proxyProvideWebServices(
      AppModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideWebServices(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}

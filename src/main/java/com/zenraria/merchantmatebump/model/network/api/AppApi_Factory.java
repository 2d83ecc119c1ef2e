/*
 * Dagger factory for AppApi. It keeps a Retrofit provider and asks it for an instance each time
 * get builds a new AppApi. create wraps a provider, and newAppApi takes a Retrofit directly.
 */
package com.zenraria.merchantmatebump.model.network.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppApi_Factory implements Factory<AppApi> {
  private final Provider<Retrofit> retrofitProvider;

  public AppApi_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppApi get() {
    return provideInstance(retrofitProvider);
  }

  public static AppApi provideInstance(Provider<Retrofit> retrofitProvider) {
    return new AppApi(retrofitProvider.get());
  }

  public static AppApi_Factory create(Provider<Retrofit> retrofitProvider) {
    return new AppApi_Factory(retrofitProvider);
  }

  public static AppApi newAppApi(Retrofit retrofit) {
    return new AppApi(retrofit);
  }
}

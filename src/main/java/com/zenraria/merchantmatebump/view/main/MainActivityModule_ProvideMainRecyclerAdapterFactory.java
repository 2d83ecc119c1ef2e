/*
 * Supplies a MainRecyclerAdapter for injection by asking MainActivityModule for one on each get()
 * call. It keeps no cached instance and rejects a null result.
 */
package com.zenraria.merchantmatebump.view.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideMainRecyclerAdapterFactory implements Factory<MainRecyclerAdapter> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideMainRecyclerAdapterFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public MainRecyclerAdapter get() {
    return provideInstance(module);
  }

  public static MainRecyclerAdapter provideInstance(MainActivityModule module) {
    return proxyProvideMainRecyclerAdapter(module);
  }

  public static MainActivityModule_ProvideMainRecyclerAdapterFactory create(MainActivityModule module) {
    return new MainActivityModule_ProvideMainRecyclerAdapterFactory(module);
  }

  public static MainRecyclerAdapter proxyProvideMainRecyclerAdapter(MainActivityModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so consumers never receive a null adapter.
    return Preconditions.checkNotNull(instance.provideMainRecyclerAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

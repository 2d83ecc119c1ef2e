/*
 * Supplies an OrderActivityViewModel for injection. Each get() resolves a DataManager and a
 * SchedulerProvider from their providers, passes them to
 * OrdersActivityModule.provideOrderActivityViewModel and rejects a null result. Nothing is cached
 * here, and the module constructs a new view model each time, so every call returns a fresh
 * instance.
 */
package com.zenraria.merchantmatebump.view.main;

import com.zenraria.merchantmatebump.model.DataManager;
import com.zenraria.merchantmatebump.utility.reactive.SchedulerProvider;
import com.zenraria.merchantmatebump.viewModel.OrderActivityViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrdersActivityModule_ProvideOrderActivityViewModelFactory implements Factory<OrderActivityViewModel> {
  private final OrdersActivityModule module;

  /**
   * Resolved at get() time rather than at construction, so the dependencies are fetched once for
   * each view model built.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public OrdersActivityModule_ProvideOrderActivityViewModelFactory(OrdersActivityModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public OrderActivityViewModel get() {
    return provideInstance(module, dataManagerProvider, schedulerProvider);
  }

  public static OrderActivityViewModel provideInstance(OrdersActivityModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
    // Dependencies are fetched in parameter order, DataManager before SchedulerProvider.
    return proxyProvideOrderActivityViewModel(module, dataManagerProvider.get(), schedulerProvider.get());
  }

  public static OrdersActivityModule_ProvideOrderActivityViewModelFactory create(
      OrdersActivityModule module, Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new OrdersActivityModule_ProvideOrderActivityViewModelFactory(module, dataManagerProvider, schedulerProvider);
  }

  public static OrderActivityViewModel proxyProvideOrderActivityViewModel(
      OrdersActivityModule instance, DataManager dataManager, SchedulerProvider schedulerProvider) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideOrderActivityViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

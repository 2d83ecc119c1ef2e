/*
 * Supplies the ViewModelProviderFactory that OrdersActivity receives. Each get() pulls an
 * OrderActivityViewModel from its provider, hands it to
 * OrdersActivityModule.viewModelProviderFactory and rejects a null result. The static create and
 * provideInstance methods give the same result without an existing factory instance.
 */
package com.zenraria.merchantmatebump.view.main;

import com.zenraria.merchantmatebump.ViewModelProviderFactory;
import com.zenraria.merchantmatebump.viewModel.OrderActivityViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrdersActivityModule_ViewModelProviderFactoryFactory implements Factory<ViewModelProviderFactory> {
  private final OrdersActivityModule module;

  /**
   * Queried on every get(), so each produced factory wraps the view model returned at that moment.
   */
  private final Provider<OrderActivityViewModel> orderActivityViewModelProvider;

  public OrdersActivityModule_ViewModelProviderFactoryFactory(OrdersActivityModule module,
      Provider<OrderActivityViewModel> orderActivityViewModelProvider) {
    this.module = module;
    this.orderActivityViewModelProvider = orderActivityViewModelProvider;
  }

  @Override
  public ViewModelProviderFactory get() {
    return provideInstance(module, orderActivityViewModelProvider);
  }

  public static ViewModelProviderFactory provideInstance(OrdersActivityModule module,
      Provider<OrderActivityViewModel> orderActivityViewModelProvider) {
    return proxyViewModelProviderFactory(module, orderActivityViewModelProvider.get());
  }

  public static OrdersActivityModule_ViewModelProviderFactoryFactory create(
      OrdersActivityModule module,
      Provider<OrderActivityViewModel> orderActivityViewModelProvider) {
    return new OrdersActivityModule_ViewModelProviderFactoryFactory(module, orderActivityViewModelProvider);
  }

  public static ViewModelProviderFactory proxyViewModelProviderFactory(
      OrdersActivityModule instance, OrderActivityViewModel orderActivityViewModel) {
    // Throws NullPointerException with this message if the module returns null instead of a
    // factory.
    return Preconditions.checkNotNull(instance.viewModelProviderFactory(orderActivityViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies CompletedOrderFragmentViewModel to Dagger through CompletedOrderFragmentModule. get()
 * calls provideInstance, which reads a DataManager and a SchedulerProvider from their providers on
 * every call. It then calls proxyProvideCompletedOrderFragmentViewModel, which invokes the module
 * method and refuses a null result. create is a static shortcut for the constructor, and the
 * static methods let callers build a view model without an instance of this class.
 */
package com.zenraria.merchantmatebump.view.main;

import com.zenraria.merchantmatebump.model.DataManager;
import com.zenraria.merchantmatebump.utility.reactive.SchedulerProvider;
import com.zenraria.merchantmatebump.viewModel.CompletedOrderFragmentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompletedOrderFragmentModule_ProvideCompletedOrderFragmentViewModelFactory implements Factory<CompletedOrderFragmentViewModel> {
  /**
   * The module reference is stored as given, and every view model built here comes from this one
   * module instance.
   */
  private final CompletedOrderFragmentModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CompletedOrderFragmentModule_ProvideCompletedOrderFragmentViewModelFactory(
      CompletedOrderFragmentModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CompletedOrderFragmentViewModel get() {
    // Nothing is cached, so each get() produces a new view model.
    return provideInstance(module, dataManagerProvider, schedulerProvider);
  }

  public static CompletedOrderFragmentViewModel provideInstance(
      CompletedOrderFragmentModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return proxyProvideCompletedOrderFragmentViewModel(
        module, dataManagerProvider.get(), schedulerProvider.get());
  }

  public static CompletedOrderFragmentModule_ProvideCompletedOrderFragmentViewModelFactory create(
      CompletedOrderFragmentModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new CompletedOrderFragmentModule_ProvideCompletedOrderFragmentViewModelFactory(
        module, dataManagerProvider, schedulerProvider);
  }

  public static CompletedOrderFragmentViewModel proxyProvideCompletedOrderFragmentViewModel(
      CompletedOrderFragmentModule instance,
      DataManager dataManager,
      SchedulerProvider schedulerProvider) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of injecting null.
    return Preconditions.checkNotNull(
        instance.provideCompletedOrderFragmentViewModel(dataManager, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies UpdateServiceTimeDialogViewModel objects by calling the module's provide method with
 * values taken from two providers. get delegates to provideInstance, which resolves DataManager
 * and SchedulerProvider on every call and passes them to the proxy. The proxy rejects a null
 * result with a NullPointerException carrying the shown message. Nothing is cached, and the module
 * creates a new view model each time, so every get returns a fresh instance.
 */
package com.zenraria.merchantmatebump.view.main;

import com.zenraria.merchantmatebump.model.DataManager;
import com.zenraria.merchantmatebump.utility.reactive.SchedulerProvider;
import com.zenraria.merchantmatebump.viewModel.UpdateServiceTimeDialogViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateServiceTimeDialogModule_ProvideUpdateServiceTimeDialogViewModelFactory implements Factory<UpdateServiceTimeDialogViewModel> {
  private final UpdateServiceTimeDialogModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public UpdateServiceTimeDialogModule_ProvideUpdateServiceTimeDialogViewModelFactory(
      UpdateServiceTimeDialogModule module, Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UpdateServiceTimeDialogViewModel get() {
    return provideInstance(module, dataManagerProvider, schedulerProvider);
  }

  public static UpdateServiceTimeDialogViewModel provideInstance(
      UpdateServiceTimeDialogModule module, Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Resolves the data manager provider before the scheduler provider, then builds through the
    // module.
    return proxyProvideUpdateServiceTimeDialogViewModel(module, dataManagerProvider.get(), schedulerProvider.get());
  }

  public static UpdateServiceTimeDialogModule_ProvideUpdateServiceTimeDialogViewModelFactory create(
      UpdateServiceTimeDialogModule module, Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new UpdateServiceTimeDialogModule_ProvideUpdateServiceTimeDialogViewModelFactory(module, dataManagerProvider, schedulerProvider);
  }

  public static UpdateServiceTimeDialogViewModel proxyProvideUpdateServiceTimeDialogViewModel(
      UpdateServiceTimeDialogModule instance, DataManager dataManager,
      SchedulerProvider schedulerProvider) {
    // Throws rather than return null, because the provide method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideUpdateServiceTimeDialogViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies DownloadAPKViewModel instances to Dagger through
 * DownloadApkModule.provideDownloadAPKViewModel. get() forwards to provideInstance, which reads a
 * DataManager and a SchedulerProvider from their providers on every call. It passes them to
 * proxyProvideDownloadAPKViewModel, which calls the module and rejects a null result. The
 * constructor and create only store the module and the two providers.
 */
package com.zenraria.merchantmatebump.view.downloadapk;

import com.zenraria.merchantmatebump.model.DataManager;
import com.zenraria.merchantmatebump.utility.reactive.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadApkModule_ProvideDownloadAPKViewModelFactory implements Factory<DownloadAPKViewModel> {
  private final DownloadApkModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DownloadApkModule_ProvideDownloadAPKViewModelFactory(
      DownloadApkModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DownloadAPKViewModel get() {
    // Nothing is cached, so each call yields a new view model from the module.
    return provideInstance(module, dataManagerProvider, schedulerProvider);
  }

  public static DownloadAPKViewModel provideInstance(
      DownloadApkModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return proxyProvideDownloadAPKViewModel(
        module, dataManagerProvider.get(), schedulerProvider.get());
  }

  public static DownloadApkModule_ProvideDownloadAPKViewModelFactory create(
      DownloadApkModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DownloadApkModule_ProvideDownloadAPKViewModelFactory(
        module, dataManagerProvider, schedulerProvider);
  }

  public static DownloadAPKViewModel proxyProvideDownloadAPKViewModel(
      DownloadApkModule instance,
      DataManager dataManager,
      SchedulerProvider schedulerProvider) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideDownloadAPKViewModel(dataManager, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies ViewModelProviderFactory to Dagger by taking a view model from the DownloadAPKViewModel
 * provider and handing it to DownloadApkModule.provideViewModelProviderFactory. get() goes through
 * provideInstance to proxyProvideViewModelProviderFactory, which calls the module and rejects a
 * null result. provideInstance calls get() on the view-model provider each time, so each factory
 * wraps whatever view model that provider yields at that moment.
 */
package com.zenraria.merchantmatebump.view.downloadapk;

import com.zenraria.merchantmatebump.ViewModelProviderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadApkModule_ProvideViewModelProviderFactoryFactory implements Factory<ViewModelProviderFactory> {
  private final DownloadApkModule module;

  private final Provider<DownloadAPKViewModel> downloadAPKViewModelProvider;

  public DownloadApkModule_ProvideViewModelProviderFactoryFactory(
      DownloadApkModule module,
      Provider<DownloadAPKViewModel> downloadAPKViewModelProvider) {
    this.module = module;
    this.downloadAPKViewModelProvider = downloadAPKViewModelProvider;
  }

  @Override
  public ViewModelProviderFactory get() {
    return provideInstance(module, downloadAPKViewModelProvider);
  }

  public static ViewModelProviderFactory provideInstance(
      DownloadApkModule module,
      Provider<DownloadAPKViewModel> downloadAPKViewModelProvider) {
    return proxyProvideViewModelProviderFactory(module, downloadAPKViewModelProvider.get());
  }

  public static DownloadApkModule_ProvideViewModelProviderFactoryFactory create(
      DownloadApkModule module,
      Provider<DownloadAPKViewModel> downloadAPKViewModelProvider) {
    return new DownloadApkModule_ProvideViewModelProviderFactoryFactory(
        module, downloadAPKViewModelProvider);
  }

  public static ViewModelProviderFactory proxyProvideViewModelProviderFactory(
      DownloadApkModule instance,
      DownloadAPKViewModel downloadAPKViewModel) {
    // A null from the module becomes a NullPointerException that carries this message.
    return Preconditions.checkNotNull(
        instance.provideViewModelProviderFactory(downloadAPKViewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

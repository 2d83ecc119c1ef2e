/*
 * Dagger members injector for DownloadApkActivity: on each injectMembers it takes a
 * ViewModelProviderFactory from its provider and writes it into the activity's @Inject field.
 */
package com.zenraria.merchantmatebump.view.downloadapk;

import com.zenraria.merchantmatebump.ViewModelProviderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadApkActivity_MembersInjector implements MembersInjector<DownloadApkActivity> {
  private final Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider;

  public DownloadApkActivity_MembersInjector(
      Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider) {
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
  }

  public static MembersInjector<DownloadApkActivity> create(
      Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider) {
    return new DownloadApkActivity_MembersInjector(viewModelProviderFactoryProvider);
  }

  @Override
  public void injectMembers(DownloadApkActivity instance) {
    // The provider is asked on every injection, so nothing is reused from an earlier activity.
    injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
  }

  public static void injectViewModelProviderFactory(DownloadApkActivity instance,
      ViewModelProviderFactory viewModelProviderFactory) {
    // Writes the field directly, which is why viewModelProviderFactory in the activity cannot be
    // private.
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }
}

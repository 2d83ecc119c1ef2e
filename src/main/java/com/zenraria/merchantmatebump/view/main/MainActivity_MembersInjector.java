/*
 * Fills MainActivity's injected field. injectMembers fetches a ViewModelProviderFactory from the
 * provider and writes it straight into the activity's viewModelProviderFactory field. This direct
 * write works because this class sits in the same package and the field is not private.
 */
package com.zenraria.merchantmatebump.view.main;

import com.zenraria.merchantmatebump.ViewModelProviderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider;

  public MainActivity_MembersInjector(
      Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider) {
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider) {
    return new MainActivity_MembersInjector(viewModelProviderFactoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is asked on every injection, so each activity receives whatever the provider
    // returns at that moment; a null is stored as is.
    injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
  }

  public static void injectViewModelProviderFactory(MainActivity instance,
      ViewModelProviderFactory viewModelProviderFactory) {
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }
}

/*
 * Builds a ViewModelProviderFactory for injection. Each get() first pulls a MainActivityViewModel
 * from its provider, then hands it to MainActivityModule.provideViewModelProviderFactory and
 * rejects a null result. The static create and provideInstance methods let a caller build the
 * factory, or get a value, without an existing instance.
 */
package com.zenraria.merchantmatebump.view.main;

import com.zenraria.merchantmatebump.ViewModelProviderFactory;
import com.zenraria.merchantmatebump.viewModel.MainActivityViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideViewModelProviderFactoryFactory implements Factory<ViewModelProviderFactory> {
  private final MainActivityModule module;

  /**
   * The view model is resolved lazily at get() time, not when this factory is constructed, so each
   * produced factory wraps whatever the provider returns at that moment.
   */
  private final Provider<MainActivityViewModel> mainActivityViewModelProvider;

  public MainActivityModule_ProvideViewModelProviderFactoryFactory(MainActivityModule module,
      Provider<MainActivityViewModel> mainActivityViewModelProvider) {
    this.module = module;
    this.mainActivityViewModelProvider = mainActivityViewModelProvider;
  }

  @Override
  public ViewModelProviderFactory get() {
    return provideInstance(module, mainActivityViewModelProvider);
  }

  public static ViewModelProviderFactory provideInstance(MainActivityModule module,
      Provider<MainActivityViewModel> mainActivityViewModelProvider) {
    return proxyProvideViewModelProviderFactory(module, mainActivityViewModelProvider.get());
  }

  public static MainActivityModule_ProvideViewModelProviderFactoryFactory create(
      MainActivityModule module,
      Provider<MainActivityViewModel> mainActivityViewModelProvider) {
    return new MainActivityModule_ProvideViewModelProviderFactoryFactory(module, mainActivityViewModelProvider);
  }

  public static ViewModelProviderFactory proxyProvideViewModelProviderFactory(
      MainActivityModule instance, MainActivityViewModel mainActivityViewModel) {
    // Throws NullPointerException with this message when the module returns null instead of a
    // factory.
    return Preconditions.checkNotNull(instance.provideViewModelProviderFactory(mainActivityViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}

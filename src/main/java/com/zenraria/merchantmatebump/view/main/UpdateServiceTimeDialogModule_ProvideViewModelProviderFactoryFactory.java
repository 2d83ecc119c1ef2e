/*
 * Supplies ViewModelProviderFactory objects by asking the view model provider for an instance and
 * passing it to the module's provide method. get goes through provideInstance to the proxy, which
 * throws a NullPointerException with the shown message if the module returns null. Each get
 * resolves the view model provider again, so the factory wraps whatever instance that provider
 * returns at that moment.
 */
package com.zenraria.merchantmatebump.view.main;

import com.zenraria.merchantmatebump.ViewModelProviderFactory;
import com.zenraria.merchantmatebump.viewModel.UpdateServiceTimeDialogViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateServiceTimeDialogModule_ProvideViewModelProviderFactoryFactory implements Factory<ViewModelProviderFactory> {
  private final UpdateServiceTimeDialogModule module;

  private final Provider<UpdateServiceTimeDialogViewModel> updateServiceTimeDialogViewModelProvider;

  public UpdateServiceTimeDialogModule_ProvideViewModelProviderFactoryFactory(
      UpdateServiceTimeDialogModule module,
      Provider<UpdateServiceTimeDialogViewModel> updateServiceTimeDialogViewModelProvider) {
    this.module = module;
    this.updateServiceTimeDialogViewModelProvider = updateServiceTimeDialogViewModelProvider;
  }

  @Override
  public ViewModelProviderFactory get() {
    return provideInstance(module, updateServiceTimeDialogViewModelProvider);
  }

  public static ViewModelProviderFactory provideInstance(UpdateServiceTimeDialogModule module,
      Provider<UpdateServiceTimeDialogViewModel> updateServiceTimeDialogViewModelProvider) {
    // Resolves the view model first, so building a factory also builds a view model through the
    // other provider chain.
    return proxyProvideViewModelProviderFactory(module, updateServiceTimeDialogViewModelProvider.get());
  }

  public static UpdateServiceTimeDialogModule_ProvideViewModelProviderFactoryFactory create(
      UpdateServiceTimeDialogModule module,
      Provider<UpdateServiceTimeDialogViewModel> updateServiceTimeDialogViewModelProvider) {
    return new UpdateServiceTimeDialogModule_ProvideViewModelProviderFactoryFactory(module, updateServiceTimeDialogViewModelProvider);
  }

  public static ViewModelProviderFactory proxyProvideViewModelProviderFactory(
      UpdateServiceTimeDialogModule instance,
      UpdateServiceTimeDialogViewModel updateServiceTimeDialogViewModel) {
    return Preconditions.checkNotNull(instance.provideViewModelProviderFactory(updateServiceTimeDialogViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}

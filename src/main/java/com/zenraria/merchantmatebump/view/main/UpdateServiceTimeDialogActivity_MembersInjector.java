/*
 * Fills the activity's viewModelProviderFactory field from a Provider. injectMembers pulls a value
 * from the provider on each call and hands it to the static setter, which writes the field
 * directly.
 */
package com.zenraria.merchantmatebump.view.main;

import com.zenraria.merchantmatebump.ViewModelProviderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateServiceTimeDialogActivity_MembersInjector implements MembersInjector<UpdateServiceTimeDialogActivity> {
  private final Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider;

  public UpdateServiceTimeDialogActivity_MembersInjector(
      Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider) {
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
  }

  public static MembersInjector<UpdateServiceTimeDialogActivity> create(
      Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider) {
    return new UpdateServiceTimeDialogActivity_MembersInjector(viewModelProviderFactoryProvider);
  }

  @Override
  public void injectMembers(UpdateServiceTimeDialogActivity instance) {
    injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
  }

  public static void injectViewModelProviderFactory(UpdateServiceTimeDialogActivity instance,
      ViewModelProviderFactory viewModelProviderFactory) {
    // Works because the field is package-private and this class shares the activity's package;
    // making the field private would break this assignment.
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }
}

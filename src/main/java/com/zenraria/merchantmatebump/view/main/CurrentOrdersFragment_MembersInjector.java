/*
 * Puts the view model from a provider into CurrentOrdersFragment's field, which is why that field
 * is package-private rather than private.
 */
package com.zenraria.merchantmatebump.view.main;

import com.zenraria.merchantmatebump.viewModel.CurrentOrderFragmentViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentOrdersFragment_MembersInjector
        implements MembersInjector<CurrentOrdersFragment> {
    private final Provider<CurrentOrderFragmentViewModel> viewModelProvider;

    public CurrentOrdersFragment_MembersInjector(
            Provider<CurrentOrderFragmentViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<CurrentOrdersFragment> create(
            Provider<CurrentOrderFragmentViewModel> viewModelProvider) {
        return new CurrentOrdersFragment_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(CurrentOrdersFragment instance) {
        // A fresh value is taken from the provider on each injection.
        injectViewModel(instance, viewModelProvider.get());
    }

    /**
     * The static form lets a caller set a view model it already holds, without a provider.
     */
    public static void injectViewModel(
            CurrentOrdersFragment instance, CurrentOrderFragmentViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}

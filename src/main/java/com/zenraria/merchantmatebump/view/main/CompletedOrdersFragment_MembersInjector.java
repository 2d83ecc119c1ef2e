/*
 * Sets the view model field of a CompletedOrdersFragment from a Provider. injectMembers asks the
 * provider for a value on each call and passes it to injectViewModel, which writes the field
 * directly, so the field must be reachable from this package.
 */
package com.zenraria.merchantmatebump.view.main;

import com.zenraria.merchantmatebump.viewModel.CompletedOrderFragmentViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletedOrdersFragment_MembersInjector implements MembersInjector<CompletedOrdersFragment> {
    private final Provider<CompletedOrderFragmentViewModel> viewModelProvider;

    public CompletedOrdersFragment_MembersInjector(Provider<CompletedOrderFragmentViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<CompletedOrdersFragment> create(Provider<CompletedOrderFragmentViewModel> viewModelProvider) {
        return new CompletedOrdersFragment_MembersInjector(viewModelProvider);
    }

    public void injectMembers(CompletedOrdersFragment completedOrdersFragment) {
        // A new call to get() happens on every injection, so whether fragments share one view
        // model depends on how the provider is bound.
        injectViewModel(completedOrdersFragment, this.viewModelProvider.get());
    }

    public static void injectViewModel(CompletedOrdersFragment completedOrdersFragment, CompletedOrderFragmentViewModel completedOrderFragmentViewModel) {
        // This overwrites any value already in the field, including one set by an earlier
        // injection.
        completedOrdersFragment.viewModel = completedOrderFragmentViewModel;
    }
}

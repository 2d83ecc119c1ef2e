/*
 * Builds CurrentOrderFragmentViewModel instances by calling CurrentOrderFragmentModule, and
 * resolves the module's two dependencies lazily through Providers. get delegates to
 * provideInstance, which pulls one DataManager and one SchedulerProvider and hands them to
 * proxyProvideCurrentOrderFragmentViewModel. That method calls the module and rejects a null
 * result. The static methods let other code build the same value without holding a factory
 * instance.
 */
package com.zenraria.merchantmatebump.view.main;

import com.zenraria.merchantmatebump.model.DataManager;
import com.zenraria.merchantmatebump.utility.reactive.SchedulerProvider;
import com.zenraria.merchantmatebump.viewModel.CurrentOrderFragmentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CurrentOrderFragmentModule_ProvideCurrentOrderFragmentViewModelFactory implements Factory<CurrentOrderFragmentViewModel> {
    private final CurrentOrderFragmentModule module;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;

    public CurrentOrderFragmentModule_ProvideCurrentOrderFragmentViewModelFactory(CurrentOrderFragmentModule currentOrderFragmentModule, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
        this.module = currentOrderFragmentModule;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Every call resolves both providers again and asks the module for a fresh object; nothing is
     * cached here.
     */
    public CurrentOrderFragmentViewModel get() {
        return provideInstance(this.module, this.dataManagerProvider, this.schedulerProvider);
    }

    public static CurrentOrderFragmentViewModel provideInstance(CurrentOrderFragmentModule currentOrderFragmentModule, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
        // The dependencies are resolved in order, DataManager first and then SchedulerProvider,
        // before the module method runs.
        return proxyProvideCurrentOrderFragmentViewModel(currentOrderFragmentModule, dataManagerProvider.get(), schedulerProvider.get());
    }

    public static CurrentOrderFragmentModule_ProvideCurrentOrderFragmentViewModelFactory create(CurrentOrderFragmentModule currentOrderFragmentModule, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new CurrentOrderFragmentModule_ProvideCurrentOrderFragmentViewModelFactory(currentOrderFragmentModule, dataManagerProvider, schedulerProvider);
    }

    public static CurrentOrderFragmentViewModel proxyProvideCurrentOrderFragmentViewModel(CurrentOrderFragmentModule currentOrderFragmentModule, DataManager dataManager, SchedulerProvider schedulerProvider) {
        // If the module returns null, checkNotNull throws a NullPointerException with this
        // message, so callers never receive null.
        return Preconditions.checkNotNull(currentOrderFragmentModule.provideCurrentOrderFragmentViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}

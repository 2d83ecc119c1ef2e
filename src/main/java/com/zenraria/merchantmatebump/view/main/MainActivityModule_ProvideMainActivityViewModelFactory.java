/*
 * Builds MainActivityViewModel for Dagger: get hands the module and both providers to
 * provideInstance, which resolves a DataManager and a SchedulerProvider and passes them to the
 * module's provide method through a null-checking proxy.
 */
package com.zenraria.merchantmatebump.view.main;

import com.zenraria.merchantmatebump.model.DataManager;
import com.zenraria.merchantmatebump.utility.reactive.SchedulerProvider;
import com.zenraria.merchantmatebump.viewModel.MainActivityViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideMainActivityViewModelFactory
        implements Factory<MainActivityViewModel> {
    /**
     * The module instance whose provideMainActivityViewModel is called.
     */
    private final MainActivityModule module;

    /**
     * Asked on every get, so each view model receives whatever this binding supplies at that
     * moment.
     */
    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    public MainActivityModule_ProvideMainActivityViewModelFactory(
            MainActivityModule module,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public MainActivityViewModel get() {
        // Each call builds a new view model; this factory keeps none.
        return provideInstance(module, dataManagerProvider, schedulerProvider);
    }

    public static MainActivityViewModel provideInstance(
            MainActivityModule module,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        // Both dependencies are resolved here, just before the module method runs.
        return proxyProvideMainActivityViewModel(
                module, dataManagerProvider.get(), schedulerProvider.get());
    }

    /**
     * Stores the module and providers; nothing is built until get is called.
     */
    public static MainActivityModule_ProvideMainActivityViewModelFactory create(
            MainActivityModule module,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        return new MainActivityModule_ProvideMainActivityViewModelFactory(
                module, dataManagerProvider, schedulerProvider);
    }

    public static MainActivityViewModel proxyProvideMainActivityViewModel(
            MainActivityModule instance,
            DataManager dataManager,
            SchedulerProvider schedulerProvider) {
        // The module method must not return null; if it does, checkNotNull throws a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                instance.provideMainActivityViewModel(dataManager, schedulerProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

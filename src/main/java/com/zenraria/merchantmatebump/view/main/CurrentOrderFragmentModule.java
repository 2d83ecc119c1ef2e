/*
 * Tells Dagger how to build a CurrentOrderFragmentViewModel, using the DataManager and
 * SchedulerProvider that the enclosing component supplies.
 */
package com.zenraria.merchantmatebump.view.main;

import com.zenraria.merchantmatebump.model.DataManager;
import com.zenraria.merchantmatebump.utility.reactive.SchedulerProvider;
import com.zenraria.merchantmatebump.viewModel.CurrentOrderFragmentViewModel;

import dagger.Module;
import dagger.Provides;

@Module
public class CurrentOrderFragmentModule {

    /**
     * This method has no scope annotation, so each request for the view model builds a new
     * instance.
     */
    @Provides
    CurrentOrderFragmentViewModel provideCurrentOrderFragmentViewModel(DataManager dataManager,
                                                                       SchedulerProvider schedulerProvider) {
        return new CurrentOrderFragmentViewModel(dataManager, schedulerProvider);
    }
}

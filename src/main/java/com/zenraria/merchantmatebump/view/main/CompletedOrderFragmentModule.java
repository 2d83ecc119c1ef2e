/*
 * Dagger module that builds a new CompletedOrderFragmentViewModel from the injected DataManager
 * and SchedulerProvider on each request. The completed-orders fragment subcomponent installs it.
 */
package com.zenraria.merchantmatebump.view.main;

import com.zenraria.merchantmatebump.model.DataManager;
import com.zenraria.merchantmatebump.utility.reactive.SchedulerProvider;
import com.zenraria.merchantmatebump.viewModel.CompletedOrderFragmentViewModel;

import dagger.Module;
import dagger.Provides;

@Module
public class CompletedOrderFragmentModule {

    @Provides
    CompletedOrderFragmentViewModel provideCompletedOrderFragmentViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new CompletedOrderFragmentViewModel(dataManager, schedulerProvider);
    }
}

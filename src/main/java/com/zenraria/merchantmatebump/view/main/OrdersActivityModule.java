/*
 * Provides the orders screen's objects: it builds an OrderActivityViewModel from the DataManager
 * and SchedulerProvider in the graph. It then wraps that view model in the
 * ViewModelProviderFactory that OrdersActivity passes to ViewModelProvider.
 */
package com.zenraria.merchantmatebump.view.main;

import com.zenraria.merchantmatebump.ViewModelProviderFactory;
import com.zenraria.merchantmatebump.model.DataManager;
import com.zenraria.merchantmatebump.utility.reactive.SchedulerProvider;
import com.zenraria.merchantmatebump.viewModel.OrderActivityViewModel;

import dagger.Module;
import dagger.Provides;

@Module
public class OrdersActivityModule {

    @Provides
    ViewModelProviderFactory viewModelProviderFactory(OrderActivityViewModel viewModel) {
        // The method carries no scope annotation, so each request creates a new factory around the
        // view model it is given.
        return new ViewModelProviderFactory<>(viewModel);
    }

    @Provides
    OrderActivityViewModel provideOrderActivityViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new OrderActivityViewModel(dataManager, schedulerProvider);
    }
}

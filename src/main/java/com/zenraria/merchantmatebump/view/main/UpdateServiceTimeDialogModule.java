/*
 * Describes how the dialog's view model and the factory that wraps it are built. The view model
 * comes from DataManager and SchedulerProvider, and the factory wraps the view model instance it
 * is handed.
 */
package com.zenraria.merchantmatebump.view.main;

import com.zenraria.merchantmatebump.ViewModelProviderFactory;
import com.zenraria.merchantmatebump.model.DataManager;
import com.zenraria.merchantmatebump.utility.reactive.SchedulerProvider;
import com.zenraria.merchantmatebump.viewModel.UpdateServiceTimeDialogViewModel;

import dagger.Provides;

@dagger.Module
public class UpdateServiceTimeDialogModule {

    @Provides
    ViewModelProviderFactory provideViewModelProviderFactory(UpdateServiceTimeDialogViewModel updateServiceTimeDialogViewModel) {
        // Wraps exactly the instance passed in, so ViewModelProviders can return it for the
        // activity.
        return new ViewModelProviderFactory<>(updateServiceTimeDialogViewModel);
    }
    @Provides
    UpdateServiceTimeDialogViewModel provideUpdateServiceTimeDialogViewModel(DataManager dataManager,
                                                                             SchedulerProvider schedulerProvider) {
        // Builds a new view model on each call.
        return new UpdateServiceTimeDialogViewModel(dataManager, schedulerProvider);
    }
}

/*
 * Dagger module that supplies the main screen's view model, a ViewModelProviderFactory wrapping
 * that view model, and a MainRecyclerAdapter that starts empty.
 */
package com.zenraria.merchantmatebump.view.main;

import com.zenraria.merchantmatebump.ViewModelProviderFactory;
import com.zenraria.merchantmatebump.model.DataManager;
import com.zenraria.merchantmatebump.utility.reactive.SchedulerProvider;
import com.zenraria.merchantmatebump.viewModel.MainActivityViewModel;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class MainActivityModule {

    @Provides
    MainActivityViewModel provideMainActivityViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new MainActivityViewModel(dataManager, schedulerProvider);
    }

    /**
     * The factory wraps the view model instance Dagger builds from the method above.
     */
    @Provides
    ViewModelProviderFactory provideViewModelProviderFactory(MainActivityViewModel mainActivityViewModel){
       return new ViewModelProviderFactory<>(mainActivityViewModel);
    }

    /**
     * With no scope annotation, each injection gets a new adapter with its own empty list.
     */
    @Provides
    MainRecyclerAdapter provideMainRecyclerAdapter() {
        return new MainRecyclerAdapter(new ArrayList<>());
    }
}

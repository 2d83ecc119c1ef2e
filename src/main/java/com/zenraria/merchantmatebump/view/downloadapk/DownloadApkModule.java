/*
 * Dagger module for the APK download screen. It builds a DownloadAPKViewModel from the injected
 * DataManager and SchedulerProvider, and then wraps that view model in a ViewModelProviderFactory.
 */
package com.zenraria.merchantmatebump.view.downloadapk;

import com.zenraria.merchantmatebump.ViewModelProviderFactory;
import com.zenraria.merchantmatebump.model.DataManager;
import com.zenraria.merchantmatebump.utility.reactive.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class DownloadApkModule {

    @Provides
    ViewModelProviderFactory provideViewModelProviderFactory(DownloadAPKViewModel downloadAPKViewModel) {
        // Each call builds a new factory around the view model passed in, because neither method
        // here has a scope annotation.
        return new ViewModelProviderFactory<>(downloadAPKViewModel);
    }

    @Provides
    DownloadAPKViewModel provideDownloadAPKViewModel(DataManager dataManager,
                                                SchedulerProvider schedulerProvider) {
        return new DownloadAPKViewModel(dataManager, schedulerProvider);
    }
}

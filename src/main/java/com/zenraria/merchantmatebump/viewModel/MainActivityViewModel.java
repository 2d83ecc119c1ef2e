/*
 * View model for the main activity, typed to MainActivityNavigator. It adds only a fixed label
 * string to what BaseViewModel provides.
 */
package com.zenraria.merchantmatebump.viewModel;

import com.zenraria.merchantmatebump.model.DataManager;
import com.zenraria.merchantmatebump.utility.reactive.SchedulerProvider;
import com.zenraria.merchantmatebump.view.main.MainActivityNavigator;

public class MainActivityViewModel extends BaseViewModel<MainActivityNavigator> {

    public MainActivityViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /**
     * Returns a constant; no data is read.
     */
    public String getButtonText() {
        return "View Model Working";
    }

}

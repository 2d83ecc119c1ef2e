/*
 * Exposes completed orders to a fragment by forwarding to DataManager.getRealmCompletedOrders. It
 * reuses the current-orders navigator type as N.
 */
package com.zenraria.merchantmatebump.viewModel;

import com.zenraria.merchantmatebump.model.DataManager;
import com.zenraria.merchantmatebump.model.local.db.tables.RealmOrders;
import com.zenraria.merchantmatebump.utility.reactive.SchedulerProvider;
import com.zenraria.merchantmatebump.view.main.CurrentOrdersFragentNavigator;

import java.util.List;

public class CompletedOrderFragmentViewModel extends BaseViewModel<CurrentOrdersFragentNavigator> {

    private String TAG = CompletedOrderFragmentViewModel.class.getSimpleName();

    public CompletedOrderFragmentViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /**
     * Returns whatever list the data manager gives; nothing is filtered or sorted here.
     */
    public List<RealmOrders> getRealmCompletedOrders() {
        return getDataManager().getRealmCompletedOrders();
    }

}

/*
 * Backs the orders activity. Clearing and deleting stored orders is forwarded to DataManager. A
 * latest-version lookup runs through GetLatestVersionDetailsAPI, with this object registered as
 * its WebApiResponseListener. On success, the version code, download link and version name go to
 * the navigator's downloadAPKDetails.
 */
package com.zenraria.merchantmatebump.viewModel;

import com.zenraria.merchantmatebump.model.DataManager;
import com.zenraria.merchantmatebump.utility.reactive.SchedulerProvider;
import com.zenraria.merchantmatebump.view.downloadapk.GetLatestVersionDetailsAPI;
import com.zenraria.merchantmatebump.view.downloadapk.GetLatestVersionDetailsResponse;
import com.zenraria.merchantmatebump.view.downloadapk.WebApiResponseListener;
import com.zenraria.merchantmatebump.view.main.OrdersActivityNavigator;

public class OrderActivityViewModel extends BaseViewModel<OrdersActivityNavigator> implements WebApiResponseListener {

    public OrderActivityViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public void clearCurrentOrders(){
        getDataManager().clearCurrentOrders();
    }

    public void clearCompletedOrders(){
        getDataManager().clearCompletedOrders();
    }

    public void clearOrders(){
        getDataManager().clearOrders();
    }

    public void deleteOldOrders(){
        getDataManager().deleteOldOrders();
    }

    /*--------------Call to get the latest apk version details----------------------------------------------------*/
    public void GetLatestVersionDetails(String packageName){
        // Builds a new API caller on each call; its result comes back through onWebApiResponse
        // below.
        new GetLatestVersionDetailsAPI(this, getDataManager(), getSchedulerProvider()).callGetLatestVersionDetailsAPI(packageName);
    }

    @Override
    public void onWebApiResponse(boolean isSuccess, String msg, String classSimpleName, Object object) {

        // The cast runs before isSuccess is checked. Any non-null object of another type throws
        // ClassCastException, even on failure, while null casts without error.
        GetLatestVersionDetailsResponse getLatestVersionDetailsResponse = (GetLatestVersionDetailsResponse) object;

        // Failed responses are dropped without telling the navigator.
        if(isSuccess){
            // Requires setNavigator to have been called and the navigator to still be alive. A
            // null listValue in the response would throw here.
            getNavigator().downloadAPKDetails(getLatestVersionDetailsResponse.getListValue().getVersionCode(), getLatestVersionDetailsResponse.getListValue().getDownloadLink(), getLatestVersionDetailsResponse.getListValue().getVersionName());
        }

    }
}

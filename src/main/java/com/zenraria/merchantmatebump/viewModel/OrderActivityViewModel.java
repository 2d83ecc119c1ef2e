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
    public void GetLatestVersionDetails(String param){
        new GetLatestVersionDetailsAPI(OrderActivityViewModel.this, getDataManager(), getSchedulerProvider()).callGetLatestVersionDetailsAPI(param);
    }

    @Override
    public void onWebApiResponse(boolean isResponseSuccess, String tag, String message, Object object) {

        GetLatestVersionDetailsResponse getLatestVersionDetailsResponse = (GetLatestVersionDetailsResponse) object;

        if(isResponseSuccess){
            getNavigator().downloadAPKDetails(getLatestVersionDetailsResponse.getListValue().getVersionCode(), getLatestVersionDetailsResponse.getListValue().getDownloadLink(), getLatestVersionDetailsResponse.getListValue().getVersionName());
        }

    }
}

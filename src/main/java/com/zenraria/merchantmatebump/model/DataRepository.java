/*
 * Implements DataManager by forwarding each method to one of two collaborators. Local order
 * storage calls go to the DBHelper, and the version-check request goes to the ApiHelper. No method
 * adds logic, caching or threading of its own, so results and error handling are exactly those of
 * the delegate.
 */
package com.zenraria.merchantmatebump.model;

import android.content.Context;

import com.zenraria.merchantmatebump.model.local.db.api.DBHelper;
import com.zenraria.merchantmatebump.model.local.db.tables.RealmOrderItems;
import com.zenraria.merchantmatebump.model.local.db.tables.RealmOrders;
import com.zenraria.merchantmatebump.model.local.pref.PreferencesHelper;
import com.zenraria.merchantmatebump.model.network.api.ApiHelper;
import com.zenraria.merchantmatebump.view.downloadapk.GetLatestVersionDetailsRequest;
import com.zenraria.merchantmatebump.view.downloadapk.GetLatestVersionDetailsResponse;

import io.reactivex.Single;
import io.realm.RealmResults;

import java.util.List;

import javax.inject.Inject;

public class DataRepository implements DataManager {

    private Context context;
    private ApiHelper apiHelper;
    private DBHelper dbHelper;
    private PreferencesHelper preferencesHelper;

    /**
     * All four dependencies arrive through constructor injection, and DataRepository_Factory calls
     * this constructor with values resolved from its providers.
     */
    @Inject
    public DataRepository(Context context, ApiHelper apiHelper, DBHelper dbHelper, PreferencesHelper preferencesHelper) {
        this.context = context;
        this.apiHelper = apiHelper;
        this.dbHelper = dbHelper;
        this.preferencesHelper = preferencesHelper;
    }

    @Override
    public void insertIntoRealmOrders(RealmOrders realmOrderDetail) {
        dbHelper.insertIntoRealmOrders(realmOrderDetail);
    }

    @Override
    public List<RealmOrders> getRealmCurrentOrders() {
        return dbHelper.getRealmCurrentOrders();
    }

    @Override
    public RealmResults<RealmOrderItems> getRealmCurrentOrderItems(String orderId) {
        return dbHelper.getRealmCurrentOrderItems(orderId);
    }

    @Override
    public void changeItemStatus(RealmOrderItems orderItem) {
        dbHelper.changeItemStatus(orderItem);
    }

    @Override
    public void clearOrders() {
        dbHelper.clearOrders();
    }

    @Override
    public boolean isAllItemsPrepared(String orderID) {
        return dbHelper.isAllItemsPrepared(orderID);
    }

    @Override
    public void makeOrderCompleted(String orderId) {
        dbHelper.makeOrderCompleted(orderId);
    }

    @Override
    public void clearCompletedOrders() {
        dbHelper.clearCompletedOrders();
    }

    @Override
    public void clearCurrentOrders() {
        dbHelper.clearCurrentOrders();
    }

    @Override
    public List<RealmOrders> getRealmCompletedOrders() {
        return dbHelper.getRealmCompletedOrders();
    }

    @Override
    public void updateOrderServiceTime(String timeInMinutes, String orderUUID) {
        dbHelper.updateOrderServiceTime(timeInMinutes, orderUUID);
    }

    @Override
    public List<RealmOrders> getOrderItemsStatusByOrderIDList(String[] orderIDs) {
        return dbHelper.getOrderItemsStatusByOrderIDList(orderIDs);
    }

    @Override
    public void deleteOrderByOrderID(String orderID) {
        dbHelper.deleteOrderByOrderID(orderID);
    }

    @Override
    public void assignTableInfoToOrder(String orderID, String tableGUIDs, String tableNames) {
        dbHelper.assignTableInfoToOrder(orderID, tableGUIDs, tableNames);
    }

    @Override
    public RealmOrders getOrderFromOrderID(String orderID) {
        return dbHelper.getOrderFromOrderID(orderID);
    }

    @Override
    public void deleteOldOrders() {
        dbHelper.deleteOldOrders();
    }

    @Override
    public Single<GetLatestVersionDetailsResponse> GetLatestVersionDetailsAPI(GetLatestVersionDetailsRequest getLatestVersionDetailsRequest) {
        return apiHelper.GetLatestVersionDetailsAPI(getLatestVersionDetailsRequest);
    }


}

/*
 * Drives a dialog for updating service time. Close and back actions go to the navigator, and item
 * status changes go to DataManager. getOrderItemsLeftToPrepareByOrderID finds the stored orders
 * matching one orderID and records their local UUIDs in orderUUIDList. getOrderUUIDList returns
 * that list, so it gives null until the lookup has run.
 */
package com.zenraria.merchantmatebump.viewModel;

import com.zenraria.merchantmatebump.model.DataManager;
import com.zenraria.merchantmatebump.model.local.db.tables.RealmOrderItems;
import com.zenraria.merchantmatebump.model.local.db.tables.RealmOrders;
import com.zenraria.merchantmatebump.utility.reactive.SchedulerProvider;
import com.zenraria.merchantmatebump.view.main.UpdateServiceTimeDialogNavigator;

import java.util.List;

public class UpdateServiceTimeDialogViewModel extends BaseViewModel<UpdateServiceTimeDialogNavigator> {

    /**
     * Rebuilt by each lookup and sized to that lookup's result.
     */
    private String[] orderUUIDList;

    public UpdateServiceTimeDialogViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /**
     * Like goBackToPreviousActivity, this needs a live navigator set through setNavigator.
     */
    public void onCloseButtonClick(){
        getNavigator().goBackToPosPage();
    }

    public void goBackToPreviousActivity(String from){
        getNavigator().goBackToPreviousActivity(from);
    }

    public String[] getOrderUUIDList(){
        return orderUUIDList;
    }

    /**
     * With two matches, it returns the first and fills orderUUIDList with both UUIDs. With none,
     * it returns a new empty RealmOrders and leaves a zero-length array.
     */
    public RealmOrders getOrderItemsLeftToPrepareByOrderID(String orderID){

        String[] orderIDs = new String[1];
        orderIDs[0] = orderID;
        // Wraps the single ID in an array to reuse the DataManager query that takes several IDs.
        List<RealmOrders> orders = getDataManager().getOrderItemsStatusByOrderIDList(orderIDs);
        orderUUIDList = new String[orders.size()];
        RealmOrders realmOrders = new RealmOrders();

        if(orders.size() > 0){
            realmOrders = orders.get(0);
            orderUUIDList[0] = realmOrders.getOrderUUID(); //UUID of the first order
        }

        if(orders.size() == 1){
            return realmOrders;
        }

        int i = 0;

        // Refills from index 0, rewriting the first UUID already stored above.
        while (i < orders.size()){
            RealmOrders realmOrder = orders.get(i);
            orderUUIDList[i] = realmOrder.getOrderUUID();
            i++;
        }

        return realmOrders;
    }

    public void changeItemStatus(RealmOrderItems realmOrderItems) {
        getDataManager().changeItemStatus(realmOrderItems);
    }
}

/*
 * Declares the local order-storage operations: inserting orders, reading current, completed or
 * selected orders, toggling item preparation, completing orders, updating service time and table
 * info, and deleting orders by ID, status or age. AppDB implements every method against the
 * default Realm.
 */
package com.zenraria.merchantmatebump.model.local.db.api;

import com.zenraria.merchantmatebump.model.local.db.tables.RealmOrderItems;
import com.zenraria.merchantmatebump.model.local.db.tables.RealmOrders;

import io.realm.RealmResults;

import java.util.List;

public interface DBHelper {
    void insertIntoRealmOrders(RealmOrders realmOrders);

    List<RealmOrders> getRealmCurrentOrders();

    List<RealmOrders> getRealmCompletedOrders();

    /**
     * Unlike the other order readers, this returns live RealmResults rather than a detached List.
     * Callers therefore depend on io.realm and on a Realm kept open.
     */
    RealmResults<RealmOrderItems> getRealmCurrentOrderItems(String orderUUID);

    boolean isAllItemsPrepared(String orderUUID);

    void changeItemStatus(RealmOrderItems item);

    void clearOrders();

    void clearCurrentOrders();

    void clearCompletedOrders();

    void makeOrderCompleted(String orderUUID);

    void updateOrderServiceTime(String timeInMinutes, String orderUUID);

    List<RealmOrders> getOrderItemsStatusByOrderIDList(String[] orderIDs);

    void deleteOrderByOrderID(String orderID);

    void assignTableInfoToOrder(String orderID, String tableGUIDs, String tableNames);

    RealmOrders getOrderFromOrderID(String orderID);

    void deleteOldOrders();
}

/*
 * Stores orders and their items in the default Realm database and answers the queries that
 * DBHelper declares. Orders move between two status strings: they are read as current when
 * orderStatus is "PROGRESS", and makeOrderCompleted switches them to "COMPLETED" while recording
 * their duration. Item preparation is tracked per item. changeItemStatus flips an item's flag, and
 * isAllItemsPrepared checks whether any unprepared item remains. Every write runs inside
 * executeTransaction. Most reads copy their results out of Realm so the data outlives the closed
 * instance.
 */
package com.zenraria.merchantmatebump.model.local.db.api;

import com.zenraria.merchantmatebump.model.local.db.tables.RealmOrderItems;
import com.zenraria.merchantmatebump.model.local.db.tables.RealmOrders;
import com.zenraria.merchantmatebump.utility.AppUtils;
import com.zenraria.merchantmatebump.utility.LogUtils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Every method opens the default Realm and closes it before returning, so each call stands alone
 * and holds no Realm between calls. getRealmCurrentOrderItems is the one exception: the live
 * results that it returns read through its Realm, so that Realm stays open.
 */
public class AppDB implements DBHelper
{
    /**
     * Tag passed to every LogUtils.logD call in this class.
     */
    private String TAG = AppDB.class.getSimpleName();

    /**
     * No-argument injectable constructor; AppDB_Factory builds instances through it.
     */
    @Inject
    public AppDB() {}

    @Override
    public void insertIntoRealmOrders(final RealmOrders realmOrders)
    {
        // Realm writes must happen inside a transaction. insert stores the object without making
        // the caller's instance managed, so the caller can keep using it unchanged.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                realm.insert(realmOrders);
            }
        });
        // executeTransaction runs synchronously, so the insert is committed before the Realm is
        // closed.
        realm.close();
    }

    @Override
    public List<RealmOrders> getRealmCurrentOrders()
    {
        Realm realm = Realm.getDefaultInstance();
        // Only in-progress orders, newest orderDate first.
        RealmResults<RealmOrders> realmOrdersList = realm.where(RealmOrders.class)
                .equalTo("orderStatus", "PROGRESS")
                .sort("orderDate", Sort.DESCENDING)
                .findAll();

        List<RealmOrders> orders = null;
        // copyFromRealm detaches the rows so the list stays readable after the close below.
        // Managed results read after that close would fail. An empty match gives an empty list.
        if (realmOrdersList != null) {
            orders = realm.copyFromRealm(realmOrdersList);
        }
        realm.close();

        return orders;
    }

    @Override
    public List<RealmOrders> getRealmCompletedOrders()
    {
        Realm realm = Realm.getDefaultInstance();
        // Unlike current orders, completed ones are not sorted, so they come back in Realm's
        // storage order.
        RealmResults<RealmOrders> realmOrdersList = realm.where(RealmOrders.class)
                .equalTo("orderStatus", "COMPLETED")
                .findAll();

        List<RealmOrders> orders = null;
        if (realmOrdersList != null) {
            orders = realm.copyFromRealm(realmOrdersList);
        }
        realm.close();

        LogUtils.logD(TAG, "Completed Orders: " + orders);
        return orders;
    }

    @Override
    public RealmResults<RealmOrderItems> getRealmCurrentOrderItems(String orderUUID)
    {
        Realm realm = Realm.getDefaultInstance();
        // The order UUID match ignores case. The results are live and tied to the still-open
        // Realm, so on a looper thread they reflect later commits such as changeItemStatus.
        RealmResults<RealmOrderItems> realmOrderItems = realm.where(RealmOrderItems.class)
                .equalTo("orderUUID", orderUUID, Case.INSENSITIVE)
                .findAll();

        LogUtils.logD(TAG, "realmOrderItems: " + realmOrderItems.size());
        return realmOrderItems;
    }

    @Override
    public boolean isAllItemsPrepared(String orderUUID)
    {
        Realm realm = Realm.getDefaultInstance();
        // Counts only the items of this order whose itemStatus is still false, meaning not yet
        // prepared.
        RealmResults<RealmOrderItems> realmOrderItems = realm.where(RealmOrderItems.class)
                .equalTo("orderUUID", orderUUID, Case.INSENSITIVE)
                .equalTo("itemStatus", false)
                .findAll();

        LogUtils.logD(TAG, "realmOrderItems: " + realmOrderItems.size());
        // True when no unprepared item is left. For example, three items all marked true give a
        // size of 0, so the result is true. An unknown UUID or an order with no items also yields
        // true.
        boolean allItemsPrepared = realmOrderItems.size() <= 0;
        realm.close();
        return allItemsPrepared;
    }

    @Override
    public void changeItemStatus(final RealmOrderItems item)
    {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                // An item is identified by its order UUID plus its item UUID, both ignoring case.
                // Only the first match is changed.
                RealmOrderItems realmOrderItem = realm.where(RealmOrderItems.class)
                        .equalTo("orderUUID", item.getOrderUUID(), Case.INSENSITIVE)
                        .equalTo("itemUUID", item.getItemUUID(), Case.INSENSITIVE)
                        .findFirst();

                LogUtils.logD(TAG, "realmOrderItem0: " + realmOrderItem);
                if (realmOrderItem != null) {
                    // Toggles rather than sets the flag, so calling this twice restores the
                    // original state.
                    realmOrderItem.setItemStatus(!realmOrderItem.isItemStatus());
                    // This reads the flag after the toggle. A newly prepared item gets the current
                    // time formatted with AM/PM, and an unprepared one gets an empty time.
                    realmOrderItem.setItemTime(realmOrderItem.isItemStatus() ? AppUtils.getTimeFormatWithAmPm(AppUtils.getCurrentDate()) : "");
                    LogUtils.logD(TAG, "realmOrderItem1: " + realmOrderItem);
                }
            }
        });
        realm.close();
    }

    @Override
    public void clearOrders()
    {
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                // Deletes every order regardless of status. Only RealmOrders rows match this
                // query.
                RealmResults<RealmOrders> realmOrders = realm.where(RealmOrders.class).findAll();
                LogUtils.logD(TAG, "realmOrders.size(): " + realmOrders.size());
                realmOrders.deleteAllFromRealm();
            }
        });
        realm.close();
    }

    @Override
    public void clearCurrentOrders()
    {
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                // Removes only in-progress orders and leaves completed ones.
                RealmResults<RealmOrders> realmOrders = realm.where(RealmOrders.class)
                        .equalTo("orderStatus", "PROGRESS")
                        .findAll();
                LogUtils.logD(TAG, "realmOrders.size(): " + realmOrders.size());
                realmOrders.deleteAllFromRealm();
            }
        });
        realm.close();
    }

    @Override
    public void clearCompletedOrders()
    {
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                // Removes only completed orders and leaves in-progress ones.
                RealmResults<RealmOrders> realmOrders = realm.where(RealmOrders.class)
                        .equalTo("orderStatus", "COMPLETED")
                        .findAll();
                LogUtils.logD(TAG, "realmOrders.size(): " + realmOrders.size());
                realmOrders.deleteAllFromRealm();
            }
        });
        realm.close();
    }


    @Override
    public void makeOrderCompleted(final String orderUUID)
    {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                // The duration is computed from the order's taken time before the status changes.
                // An unknown UUID leaves the database untouched.
                RealmOrders realmOrders = realm.where(RealmOrders.class)
                        .equalTo("orderUUID", orderUUID, Case.INSENSITIVE)
                        .findFirst();

                if (realmOrders != null) {
                    realmOrders.setOrderDuration(AppUtils.getTimeDifference(realmOrders.getOrderTakenTime()));
                    realmOrders.setOrderStatus("COMPLETED");
                }
            }
        });
        realm.close();
    }

    @Override
    public void updateOrderServiceTime(final String timeInMinutes, final String orderUUID)
    {
        LogUtils.logD(TAG, "timeInMinutes: " + timeInMinutes + " orderUUID: " + orderUUID);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                // Stores the service time string exactly as passed, and stamps the current minutes
                // so later code can tell when it was last changed.
                RealmOrders realmOrders = realm.where(RealmOrders.class)
                        .equalTo("orderUUID", orderUUID, Case.INSENSITIVE)
                        .findFirst();

                if (realmOrders != null) {
                    realmOrders.setOrderServiceTime(timeInMinutes);
                    realmOrders.setOrderServiceTimeUpdatedTimeInMinutes(AppUtils.getCurrentTimeMinutes());
                }
            }
        });
        realm.close();
    }

    @Override
    public List<RealmOrders> getOrderItemsStatusByOrderIDList(String[] orderIDs)
    {
        LogUtils.logD(TAG, "orderIDs: " + Arrays.toString(orderIDs));
        Realm realm = Realm.getDefaultInstance();
        // Matches any order whose orderID equals one of the given IDs, ignoring case. An ID listed
        // twice still returns each order once. The results are detached copies.
        RealmResults<RealmOrders> realmOrdersList = realm.where(RealmOrders.class)
                .in("orderID", orderIDs, Case.INSENSITIVE)
                .findAll();

        List<RealmOrders> orders = null;
        if (realmOrdersList != null) {
            orders = realm.copyFromRealm(realmOrdersList);
        }
        realm.close();

        LogUtils.logD(TAG, "getOrderItemsStatusByOrderIDList Orders: " + orders);
        return orders;
    }

    @Override
    public void deleteOrderByOrderID(final String orderID)
    {
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                // Deletes every order sharing this orderID, not just the first one.
                RealmResults<RealmOrders> realmOrders = realm.where(RealmOrders.class)
                        .equalTo("orderID", orderID, Case.INSENSITIVE)
                        .findAll();
                LogUtils.logD(TAG, "realmOrders.size(): " + realmOrders.size());
                realmOrders.deleteAllFromRealm();
            }
        });
        realm.close();
    }

    @Override
    public void assignTableInfoToOrder(final String orderID, final String tableGUIDs, final String tableNames)
    {
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                // Every order with this orderID gets the same table GUIDs and names. Both are
                // stored as the joined strings passed in.
                RealmResults<RealmOrders> realmOrders = realm.where(RealmOrders.class)
                        .equalTo("orderID", orderID, Case.INSENSITIVE)
                        .findAll();
                LogUtils.logD(TAG, "realmOrders.size(): " + realmOrders.size());

                for (RealmOrders realmOrder:realmOrders) {
                    if (realmOrder != null) {
                        realmOrder.setOrderTableGUID(tableGUIDs);
                        realmOrder.setOrderTakenFor(tableNames);
                    }
                }
            }
        });
        realm.close();
    }

    @Override
    public RealmOrders getOrderFromOrderID(String orderID)
    {
        LogUtils.logD(TAG, "orderID: " + orderID);
        Realm realm = Realm.getDefaultInstance();
        // Sorting by orderDate descending before findFirst means that when several orders share an
        // ID, the newest is returned. The result is a detached copy, or null when nothing matches.
        RealmOrders realmOrders = realm.where(RealmOrders.class)
                .equalTo("orderID", orderID, Case.INSENSITIVE)
                .sort("orderDate", Sort.DESCENDING)
                .findFirst();

        RealmOrders order = null;
        if (realmOrders != null) {
            order = realm.copyFromRealm(realmOrders);
        }
        realm.close();

        return order;
    }

    @Override
    public void deleteOldOrders()
    {
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                // Deletes every order whose orderDate is at or before the value
                // AppUtils.getPreviousDate(1) returns. The bound is inclusive.
                RealmResults<RealmOrders> realmOrders = realm.where(RealmOrders.class)
                        .lessThanOrEqualTo("orderDate", AppUtils.getPreviousDate(1))
                        .findAll();
                LogUtils.logD(TAG, "realmOrders.size(): " + realmOrders.size());
                realmOrders.deleteAllFromRealm();
            }
        });
        realm.close();
    }
}

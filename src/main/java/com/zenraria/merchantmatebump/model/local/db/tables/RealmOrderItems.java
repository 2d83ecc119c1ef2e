/*
 * Stores one line item of an order as a Realm record, keyed by itemUUID and pointing back at its
 * order through orderUUID and orderID. The constructor fills all eight fields, and each has a
 * getter. Only itemStatus and itemTime can change afterwards, and on a Realm-managed instance
 * those setters must run inside a write transaction.
 */
package com.zenraria.merchantmatebump.model.local.db.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmOrderItems extends RealmObject {

    /**
     * Realm keeps this key unique, so two items in one Realm cannot be stored under the same
     * itemUUID as separate objects.
     */
    @PrimaryKey
    private String itemUUID;
    /**
     * Holds the orderUUID of the owning RealmOrders; nothing in these classes checks that it
     * matches the order whose list actually contains this item.
     */
    private String orderUUID;

    private String orderID;
    private String itemGUID;
    private String itemName;
    private String itemExtraInfo;
    private boolean itemStatus;
    private String itemTime;

    /**
     * Realm builds instances through this public no-argument constructor when reading; every
     * String field starts null and itemStatus starts false.
     */
    public RealmOrderItems() {
    }

    public RealmOrderItems(String itemUUID, String orderUUID, String orderID, String itemGUID,
                           String itemName, String itemExtraInfo, boolean itemStatus, String itemTime) {
        this.itemUUID = itemUUID;
        this.orderUUID = orderUUID;
        this.orderID = orderID;
        this.itemGUID = itemGUID;
        this.itemName = itemName;
        this.itemExtraInfo = itemExtraInfo;
        this.itemStatus = itemStatus;
        this.itemTime = itemTime;
    }

    public String getItemUUID() {
        return itemUUID;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemExtraInfo() {
        return itemExtraInfo;
    }

    public boolean isItemStatus() {
        return itemStatus;
    }

    public String getItemTime() {
        return itemTime;
    }


    public String getItemGUID() {
        return itemGUID;
    }

    public String getOrderUUID() {
        return orderUUID;
    }


    public void setItemStatus(boolean itemStatus) {
        this.itemStatus = itemStatus;
    }

    public void setItemTime(String itemTime) {
        this.itemTime = itemTime;
    }

    public String getOrderID() {
        return orderID;
    }

    @Override
    public String toString() {
        return "RealmOrderItems{" +
                "itemUUID='" + itemUUID + '\'' +
                ", orderUUID='" + orderUUID + '\'' +
                ", orderID='" + orderID + '\'' +
                ", itemGUID='" + itemGUID + '\'' +
                ", itemName='" + itemName + '\'' +
                ", itemExtraInfo='" + itemExtraInfo + '\'' +
                ", itemStatus=" + itemStatus +
                ", itemTime='" + itemTime + '\'' +
                '}';
    }
}

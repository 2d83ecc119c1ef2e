/*
 * Stores one order as a Realm record keyed by orderUUID, holding its line items as a RealmList of
 * RealmOrderItems beside mostly string-typed timing, table, note and status fields and one Date.
 * orderUUID, orderID, orderNumber, orderTakenTime, orderDate and orderSourceName are set only
 * through the full constructor. Duration, status, note, service time and its minutes, taken-for,
 * table and the item list have setters for later updates. On a managed instance every setter has
 * to be called inside a Realm write transaction. toString also prints each held item through that
 * item's own toString.
 */
package com.zenraria.merchantmatebump.model.local.db.tables;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class RealmOrders extends RealmObject{

    /**
     * Realm keeps this key unique, so the same orderUUID cannot be stored twice in one Realm as
     * separate objects.
     */
    @PrimaryKey
    private String orderUUID;
    private String orderID;
    private String orderNumber;
    private String orderDuration;
    private String orderTakenFor;
    private String orderTableGUID;
    private String orderTakenTime;
    private String orderNote;
    private String orderStatus;
    /**
     * Items also carry their own orderUUID; putting an item in this list does not set that field,
     * so the two links are kept in step only by whoever builds the items.
     */
    private RealmList<RealmOrderItems> realmOrderItems;
    private Date orderDate;
    private String orderServiceTime;
    /**
     * A plain int, so it reads 0 until set; a caller cannot tell an unset value from an update at
     * minute zero.
     */
    private int orderServiceTimeUpdatedTimeInMinutes;
    private String orderSourceName;

    /**
     * Realm creates instances through this constructor; starting with an empty list means an
     * object built this way returns a non-null list from getRealmOrderItems.
     */
    public RealmOrders() {
        realmOrderItems = new RealmList<>();
    }

    public RealmOrders(String orderUUID, String orderID, String orderNumber, String orderDuration,
                       String orderTakenFor, String orderTableGUID, String orderTakenTime,
                       String orderNote, String orderStatus, RealmList<RealmOrderItems> realmOrderItems, Date orderDate,
                       String orderServiceTime, int orderServiceTimeUpdatedTimeInMinutes, String orderSourceName) {
        this.realmOrderItems = new RealmList<>();
        this.orderUUID = orderUUID;
        this.orderID = orderID;
        this.orderNumber = orderNumber;
        this.orderDuration = orderDuration;
        this.orderTakenFor = orderTakenFor;
        this.orderTableGUID = orderTableGUID;
        this.orderTakenTime = orderTakenTime;
        this.orderNote = orderNote;
        this.orderStatus = orderStatus;
        // The argument replaces the list created at the top of this constructor, so passing null
        // leaves the item list null.
        this.realmOrderItems = realmOrderItems;
        this.orderDate = orderDate;
        this.orderServiceTime = orderServiceTime;
        this.orderServiceTimeUpdatedTimeInMinutes = orderServiceTimeUpdatedTimeInMinutes;
        this.orderSourceName = orderSourceName;
    }

    public String getOrderUUID() {
        return orderUUID;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderDuration() {
        return orderDuration;
    }

    public String getOrderTakenFor() {
        return orderTakenFor;
    }

    public String getOrderTakenTime() {
        return orderTakenTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public RealmList<RealmOrderItems> getRealmOrderItems() {
        return realmOrderItems;
    }

    /**
     * Swaps in a whole new list rather than adding to the current one, so callers wanting to
     * append should add to the list returned by getRealmOrderItems instead.
     */
    public void setRealmOrderItems(RealmList<RealmOrderItems> realmOrderItems) {
        this.realmOrderItems = realmOrderItems;
    }

    public Date getOrderDate() {
        return orderDate;
    }

    public String getOrderTableGUID() {
        return orderTableGUID;
    }

    public void setOrderDuration(String orderDuration) {
        this.orderDuration = orderDuration;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }

    public String getOrderServiceTime() {
        return orderServiceTime;
    }

    public void setOrderServiceTime(String orderServiceTime) {
        this.orderServiceTime = orderServiceTime;
    }

    public int getOrderServiceTimeUpdatedTimeInMinutes() {
        return orderServiceTimeUpdatedTimeInMinutes;
    }

    public void setOrderServiceTimeUpdatedTimeInMinutes(int orderServiceTimeUpdatedTimeInMinutes) {
        this.orderServiceTimeUpdatedTimeInMinutes = orderServiceTimeUpdatedTimeInMinutes;
    }

    public void setOrderTakenFor(String orderTakenFor) {
        this.orderTakenFor = orderTakenFor;
    }

    public void setOrderTableGUID(String orderTableGUID) {
        this.orderTableGUID = orderTableGUID;
    }

    public String getOrderSourceName() {
        return orderSourceName;
    }

    /**
     * The orderSourceName value is labelled sourceName in this output, so logs show that key
     * rather than the field name.
     */
    @Override
    public String toString() {
        return "RealmOrders{" +
                "orderUUID='" + orderUUID + '\'' +
                ", orderID='" + orderID + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                ", orderDuration='" + orderDuration + '\'' +
                ", orderTakenFor='" + orderTakenFor + '\'' +
                ", orderTableGUID='" + orderTableGUID + '\'' +
                ", orderTakenTime='" + orderTakenTime + '\'' +
                ", orderNote='" + orderNote + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", realmOrderItems=" + realmOrderItems +
                ", orderDate=" + orderDate +
                ", orderServiceTime='" + orderServiceTime + '\'' +
                ", orderServiceTimeUpdatedTimeInMinutes=" + orderServiceTimeUpdatedTimeInMinutes +
                ", sourceName='" + orderSourceName + '\'' +
                '}';
    }
}

/*
 * Holds the fields of a status update for an online-order customer request. Gson's @SerializedName
 * maps each field to its JSON key, for example publicKey to key. Values come only through the two
 * constructors, and there are getters but no setters, so an instance does not change after
 * construction. toString lists all ten fields, including publicKey.
 */
package com.zenraria.merchantmatebump.view.downloadapk;

import com.google.gson.annotations.SerializedName;

public class UpdateOnlineOrderCustomerRequestStatusRequest {

    @SerializedName("time")
    private String time;

    /**
     * Kept separate from time. Both are plain strings, and the class applies no format to either.
     */
    @SerializedName("dateTime")
    private String dateTime;

    @SerializedName("online_order_guid")
    private String onlineOrderGuid;

    @SerializedName("online_order_customer_request_guid")
    private String onlineOrderCustomerRequestGUID;

    @SerializedName("online_order_notes")
    private String onlineOrderNotes;

    @SerializedName("online_order_estimated_endtime")
    private String onlineOrderEstimatedEndtime;

    @SerializedName("device_id")
    private String deviceID;

    @SerializedName("lat_lng")
    private String latLng;

    /**
     * Serialized under the JSON key "key", not "publicKey", so renaming the field does not change
     * the wire name.
     */
    @SerializedName("key")
    private String publicKey;

    @SerializedName("order_user_guid")
    private String orderUserGUID;

    /**
     * The argument order differs from the field order: onlineOrderEstimatedEndtime comes last,
     * after orderUserGUID, so positional calls must follow this parameter list.
     */
    public UpdateOnlineOrderCustomerRequestStatusRequest(String time, String dateTime,
                                                         String onlineOrderGuid, String onlineOrderCustomerRequestGUID,
                                                         String onlineOrderNotes, String deviceID,
                                                         String latLng, String publicKey, String orderUserGUID,
                                                         String onlineOrderEstimatedEndtime) {
        this.time = time;
        this.dateTime = dateTime;
        this.onlineOrderGuid = onlineOrderGuid;
        this.onlineOrderCustomerRequestGUID = onlineOrderCustomerRequestGUID;
        this.onlineOrderNotes = onlineOrderNotes;
        this.deviceID = deviceID;
        this.latLng = latLng;
        this.publicKey = publicKey;
        this.orderUserGUID = orderUserGUID;
        this.onlineOrderEstimatedEndtime = onlineOrderEstimatedEndtime;
    }

    /**
     * This constructor leaves onlineOrderNotes, deviceID, latLng, publicKey and orderUserGUID
     * null. By default Gson omits null fields when serializing, so those keys are absent from the
     * JSON.
     */
    public UpdateOnlineOrderCustomerRequestStatusRequest(String time, String dateTime, String onlineOrderGuid,
                                                         String onlineOrderCustomerRequestGUID, String onlineOrderEstimatedEndtime) {
        this.time = time;
        this.dateTime = dateTime;
        this.onlineOrderGuid = onlineOrderGuid;
        this.onlineOrderCustomerRequestGUID = onlineOrderCustomerRequestGUID;
        this.onlineOrderEstimatedEndtime = onlineOrderEstimatedEndtime;
    }

    public String getTime() {
        return time;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getOnlineOrderGuid() {
        return onlineOrderGuid;
    }

    public String getOnlineOrderCustomerRequestGUID() {
        return onlineOrderCustomerRequestGUID;
    }

    public String getOnlineOrderNotes() {
        return onlineOrderNotes;
    }

    public String getOnlineOrderEstimatedEndtime() {
        return onlineOrderEstimatedEndtime;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getLatLng() {
        return latLng;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getOrderUserGUID() {
        return orderUserGUID;
    }

    @Override
    public String toString() {
        // Null fields are printed as the text null.
        return "UpdateOnlineOrderCustomerRequestStatusRequest{" +
                "time='" + time + '\'' +
                ", dateTime='" + dateTime + '\'' +
                ", onlineOrderGuid='" + onlineOrderGuid + '\'' +
                ", onlineOrderCustomerRequestGUID='" + onlineOrderCustomerRequestGUID + '\'' +
                ", onlineOrderNotes='" + onlineOrderNotes + '\'' +
                ", onlineOrderEstimatedEndtime='" + onlineOrderEstimatedEndtime + '\'' +
                ", deviceID='" + deviceID + '\'' +
                ", latLng='" + latLng + '\'' +
                ", publicKey='" + publicKey + '\'' +
                ", orderUserGUID='" + orderUserGUID + '\'' +
                '}';
    }
}

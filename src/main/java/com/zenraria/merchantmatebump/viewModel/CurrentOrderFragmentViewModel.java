/*
 * Serves the current-orders screen. Most methods forward directly to DataManager to read, update,
 * complete or delete stored orders. insertOrderItems turns an incoming JSON order message into a
 * RealmOrders record with its RealmOrderItems rows and stores it. Orders are keyed locally by a
 * generated UUID, separate from the sender's orderID, and the forwarders use both kinds of key.
 */
package com.zenraria.merchantmatebump.viewModel;

import com.zenraria.merchantmatebump.model.DataManager;
import com.zenraria.merchantmatebump.model.enums.BumpScreenTag;
import com.zenraria.merchantmatebump.model.local.db.tables.RealmOrderItems;
import com.zenraria.merchantmatebump.model.local.db.tables.RealmOrders;
import com.zenraria.merchantmatebump.utility.AppUtils;
import com.zenraria.merchantmatebump.utility.LogUtils;
import com.zenraria.merchantmatebump.utility.reactive.SchedulerProvider;
import com.zenraria.merchantmatebump.view.main.CurrentOrdersFragentNavigator;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurrentOrderFragmentViewModel extends BaseViewModel<CurrentOrdersFragentNavigator> {

    private String TAG = CurrentOrderFragmentViewModel.class.getSimpleName();

    public CurrentOrderFragmentViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /**
     * Returns a fixed label; nothing is read from the data layer.
     */
    public String getButtonText() {
        return "View Model Working";
    }

    public List<RealmOrders> getRealmCurrentOrders() {
        return getDataManager().getRealmCurrentOrders();
    }

    public List<RealmOrders> getRealmCompletedOrders() {
        return getDataManager().getRealmCompletedOrders();
    }

    /**
     * Looks up items by the local order UUID, not by the sender's orderID.
     */
    public RealmResults<RealmOrderItems> getRealmCurrentOrderItems(String orderUUID) {
        return getDataManager().getRealmCurrentOrderItems(orderUUID);
    }

    public boolean isAllItemsPrepared(String orderUUID){
        return getDataManager().isAllItemsPrepared(orderUUID);
    }

    /**
     * Parses one message and stores at most one order. Messages whose tag is not
     * SEND_ORDER_DETAILS are ignored. A missing required field throws JSONException, which is
     * caught below, so nothing is stored.
     */
    public void insertOrderItems(String jsonString) {

        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            String responseTag = jsonObject.getString("tag");

            // The tag is compared without regard to case, so "send_order_details" matches as well.
            if(responseTag.equalsIgnoreCase(BumpScreenTag.SEND_ORDER_DETAILS.name())){
                // Each call makes a new UUID, whatever the orderID. The order and all of its item
                // rows share this UUID.
                String stringOrderUUID = UUID.randomUUID().toString();
                String stringOrderID = jsonObject.getString("orderID");
                String stringOrderNumber = jsonObject.getString("orderNumber");
                String stringOrderTableNumber = jsonObject.getString("orderTableNumber");
                String stringOrderTableGUID = jsonObject.getString("orderTableGUID");
                String stringOrderTime = jsonObject.getString("orderTime");
                // A point of sale may leave these out: no service time ("0" hides the countdown), no
                // note and no source.
                String stringOrderServiceTime = jsonObject.optString("orderServiceTime", "0");
                String stringOrderNote = jsonObject.optString("orderNote");
                String stringOrderSourceName = jsonObject.optString("orderSourceName");

                // A missing itemList throws JSONException here, before anything is stored.
                JSONArray jsonArrayItemList = jsonObject.getJSONArray("itemList");

                LogUtils.logD(TAG, "jsonArrayItemList: " + jsonArrayItemList.length());

                RealmList<RealmOrderItems> realmOrderItemsList = new RealmList<>();

                if(jsonArrayItemList.length() != 0) {

                    for (int i = 0; i < jsonArrayItemList.length(); i++) {

                        JSONObject jsonObjectItemInfo = jsonArrayItemList.getJSONObject(i);
                        String stringItemExtraInfo = jsonObjectItemInfo.getString("itemExtraInfo"); //Comma separated extra info, shown one entry per line


                        String[] parsed_itemExtraInfo = stringItemExtraInfo.split(","); //Split the extra info into a "parsed array".

                        String item_extra_info = ""; //Local variable just to pass as a param a string to the db

                        // Joins the split entries with newlines. For example, "no onion,extra
                        // cheese" becomes "no onion\nextra cheese". String.split drops trailing
                        // empty entries, so "a,b," gives "a\nb".
                        for(int j=0; j < parsed_itemExtraInfo.length; j++){
                            if(j == (parsed_itemExtraInfo.length-1)){
                                item_extra_info += parsed_itemExtraInfo[j];
                            }else {
                                item_extra_info += parsed_itemExtraInfo[j] + "\n";
                            }
                        }

                        // Truncates toward zero, so "2.50" gives 2 and "-1.5" gives -1.
                        int nItemQuantity = (int) Double.parseDouble(jsonObjectItemInfo.getString("itemQty"));
                        // The part of a unit left over, such as 0.50 of 2.50
                        BigDecimal itemFraction = new BigDecimal(jsonObjectItemInfo.getString("itemQty")).remainder(BigDecimal.ONE);

                        // One entry per unit of quantity, and one more for a part of a unit
                        for (int k = 0; k < nItemQuantity + (itemFraction.signum() > 0 ? 1 : 0); k++) {
                            // For itemQty "2.50" the loop runs 3 times, giving "1 x Name", "1 x
                            // Name" and "0.5 x Name". For "3" the remainder is 0, giving three "1
                            // x" rows. For "0.25" it gives one "0.25 x" row. Zero or negative
                            // quantities give no rows. Every row starts unprepared with an empty
                            // last field.
                            realmOrderItemsList.add(new RealmOrderItems(
                                    UUID.randomUUID().toString(),  //stringRealmOrderItemUUID
                                    stringOrderUUID,      //stringRealmOrderUUID
                                    stringOrderID,     //stringRealmOrderID
                                    jsonObjectItemInfo.getString("itemID"),
                                    (k < nItemQuantity ? "1" : itemFraction.stripTrailingZeros().toPlainString()) + " x " + jsonObjectItemInfo.getString("itemName"),
                                    item_extra_info,
                                    false,
                                    "")
                            );
                        }
                    }

                }else {
                    // An empty itemList leaves without storing an order.
                    return;
                }

                // Starts the order with the literal values "00:00" and "PROGRESS", plus the
                // current date and minutes from AppUtils. The empty list passed here is replaced
                // by setRealmOrderItems below.
                RealmOrders realmOrders = new RealmOrders(
                        stringOrderUUID,
                        stringOrderID,
                        stringOrderNumber,
                        "00:00",
                        stringOrderTableNumber,
                        stringOrderTableGUID,
                        stringOrderTime,
                        stringOrderNote,
                        "PROGRESS",
                        new RealmList<RealmOrderItems>(),
                        AppUtils.getCurrentDate(),
                        stringOrderServiceTime,
                        AppUtils.getCurrentTimeMinutes(),
                        stringOrderSourceName
                );

                realmOrders.setRealmOrderItems(realmOrderItemsList);

                // Runs only after every item has been parsed, so a JSON error partway through
                // leaves nothing written by this method.
                getDataManager().insertIntoRealmOrders(realmOrders);
            }

        } catch (JSONException e) {
            // Failures are only printed; the caller gets no signal that the message was dropped.
            e.printStackTrace();
        }

    }

    public void changeItemStatus(RealmOrderItems realmOrderItems) {
        getDataManager().changeItemStatus(realmOrderItems);
    }

    /**
     * This method and updateOrderServiceTime take the local order UUID.
     */
    public void makeOrderCompleted(String orderUUID) {
        getDataManager().makeOrderCompleted(orderUUID);
    }

    public void updateOrderServiceTime(String timeInMinutes, String orderUUID){
        getDataManager().updateOrderServiceTime(timeInMinutes, orderUUID);
    }

    /**
     * Takes the sender's orderIDs, as deleteOrderByOrderID and getOrderFromOrderID below do.
     */
    public List<RealmOrders> getOrderItemsStatusByOrderIDList(String[] orderIDs) {
        return getDataManager().getOrderItemsStatusByOrderIDList(orderIDs);
    }

    public void deleteOrderByOrderID(String orderID) {
        getDataManager().deleteOrderByOrderID(orderID);
    }

    public RealmOrders getOrderFromOrderID(String orderID) {
        return getDataManager().getOrderFromOrderID(orderID);
    }

}

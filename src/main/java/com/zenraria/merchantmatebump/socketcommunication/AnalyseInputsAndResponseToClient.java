/*
 * Interprets one complete JSON message from a bump-screen client and builds the text to send back.
 * The message's tag field chooses the action. Order details are passed straight to the UI
 * callback, and a status query reads order items through the view model's data manager. A delete
 * or a table assignment changes stored orders and then notifies the UI. An order-status request is
 * passed to the UI and answered with the bare tag as a marker. This code runs on a socket thread,
 * so UI callbacks are posted to the main thread, and the context must therefore be an
 * AppCompatActivity.
 */
package com.zenraria.merchantmatebump.socketcommunication;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zenraria.merchantmatebump.model.enums.BumpScreenTag;
import com.zenraria.merchantmatebump.model.local.db.tables.RealmOrders;
import com.zenraria.merchantmatebump.utility.AppUtils;
import com.zenraria.merchantmatebump.utility.LogUtils;
import com.zenraria.merchantmatebump.viewModel.CurrentOrderFragmentViewModel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyseInputsAndResponseToClient {

    private Context context;
    private CurrentOrderFragmentViewModel viewModel;
    /**
     * Raw message text. Each UI callback clears it to empty after handing it over.
     */
    private String serialResponse = "";
    private TCPSocketServerInterface tcpSocketServerInterface;
    private String TAG = AnalyseInputsAndResponseToClient.class.getSimpleName();

    public AnalyseInputsAndResponseToClient(Context context, CurrentOrderFragmentViewModel viewModel, String serialResponse, TCPSocketServerInterface tcpSocketServerInterface) {
        this.context = context;
        this.viewModel = viewModel;
        this.serialResponse = serialResponse;
        this.tcpSocketServerInterface = tcpSocketServerInterface;
    }

    /**
     * Returns the JSON {"tag":...} that echoes the request for the first four tags, and the bare
     * tag name for ORDER_STATUS_TO_CUSTOMER. It returns "1" when the tag is unknown, or when the
     * text is malformed or lacks a required field. For example, a valid DELETE_ORDER message
     * yields {"tag":"DELETE_ORDER"}.
     */
    public String getResponseToClient() {
        JSONObject jsonResponseToClient = new JSONObject();
        String outputResponse = "1";
        try {

            // Throws JSONException if the text is not a JSON object or has no tag. That jumps to
            // the catch and leaves the reply as "1".
            JSONObject reader = new JSONObject(serialResponse);
            String tag = reader.getString("tag");
            jsonResponseToClient.put("tag", tag);
            LogUtils.logD(TAG, "tag: " + tag);

            // The tag is compared with the enum constant's name ignoring case, so
            // "send_order_details" also matches.
            if (tag.equalsIgnoreCase(BumpScreenTag.SEND_ORDER_DETAILS.name())) {
                ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs later on the main thread, usually after this method has already
                        // returned its reply.
                        tcpSocketServerInterface.onTCPSocketResponse(tag, serialResponse);
                        serialResponse = "";
                    }
                });

                outputResponse = jsonResponseToClient.toString();

            } else if (tag.equalsIgnoreCase(BumpScreenTag.GET_ORDER_ITEMS_STATUS.name())) {

                // Expects an array of objects that each hold an orderID. For example,
                // [{"orderID":"A"},{"orderID":"B"}] becomes {"A","B"}. A missing key aborts the
                // reply to "1".
                JSONArray orderIDList = reader.getJSONArray("orderIDList");
                String[] arrayOfOrderIds = new String[orderIDList.length()];
                for (int i = 0; i < orderIDList.length(); i++) {
                    JSONObject jsonObject = orderIDList.getJSONObject(i);
                    arrayOfOrderIds[i] = jsonObject.getString("orderID");
                }

                List<RealmOrders> orderList = viewModel.getDataManager().getOrderItemsStatusByOrderIDList(arrayOfOrderIds);
                // The list is serialized with Gson and parsed back into a JSONArray, so it nests
                // as an array rather than a quoted string. An empty result gives [].
                jsonResponseToClient.put("orderList", new JSONArray(new Gson().toJson(orderList)));
                LogUtils.logD(TAG, "jsonObjectResponseToClient.toString(): " + jsonResponseToClient.toString());
                outputResponse = jsonResponseToClient.toString();


            } else if (tag.equalsIgnoreCase(BumpScreenTag.DELETE_ORDER.name())) {

                // Both fields are read before the delete, so a request without orderNumber deletes
                // nothing.
                String orderID = reader.getString("orderID");
                String orderNumber = reader.getString("orderNumber");
                LogUtils.logD(TAG, "orderID to be Deleted: " + orderID);
                // The delete runs on the socket thread. Only the callback and the warning dialog
                // move to the main thread, where dialogs must be shown.
                viewModel.getDataManager().deleteOrderByOrderID(orderID);
                ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tcpSocketServerInterface.onTCPSocketResponse(tag, serialResponse);
                        serialResponse = "";
                        AppUtils.showWarningSweetDialog(context, "Order Deleted!", "OrderNumber: " + orderNumber);
                    }
                });

                outputResponse = jsonResponseToClient.toString();


            } else if (tag.equalsIgnoreCase(BumpScreenTag.ASSIGN_TABLE_INFO.name())) {

                // Entries are applied one by one, and each needs orderID, orderTableGUID and
                // orderTableNumber. A malformed entry stops the loop after earlier entries are
                // already stored, and the reply becomes "1".
                JSONArray orderList = reader.getJSONArray("orderList");
                for (int i = 0; i < orderList.length(); i++) {
                    JSONObject jsonObjectOrder = orderList.getJSONObject(i);
                    String orderID = jsonObjectOrder.getString("orderID");
                    String orderTableGUID = jsonObjectOrder.getString("orderTableGUID");
                    String orderTableNumber = jsonObjectOrder.getString("orderTableNumber");

                    viewModel.getDataManager().assignTableInfoToOrder(orderID, orderTableGUID, orderTableNumber);
                }

                ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tcpSocketServerInterface.onTCPSocketResponse(tag, serialResponse);
                        serialResponse = "";
                    }
                });

                outputResponse = jsonResponseToClient.toString();

            } else if (tag.equalsIgnoreCase(BumpScreenTag.ORDER_STATUS_TO_CUSTOMER.name())) {


                ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tcpSocketServerInterface.onTCPSocketResponse(tag, serialResponse);
                        serialResponse = "";
                    }
                });

                // This is a bare string, not JSON. The server recognises it and waits for a time
                // on the RxBus instead of replying at once.
                outputResponse = tag;
            }
        } catch (JSONException e) {
            // A parse failure is only logged. outputResponse is set at the end of each branch, so
            // the caller gets "1".
            e.printStackTrace();
        }

        return outputResponse;
    }
}

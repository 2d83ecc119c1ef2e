/*
 * Shows each current order as an inflated card with its item list, a service-time countdown and a
 * bump button, and rebuilds every card from the view model whenever the data may have changed.
 * addOrders is the one redraw path: it runs once the view is posted, after a bump, after a service
 * time is saved, every minute from a self-restarting timer, and on order messages from the TCP
 * socket server. Socket messages are dispatched by tag on the UI thread; a customer status request
 * is either answered through RxBus or opens the service-time dialog, whose result returns in
 * onActivityResult. The fragment owns one Realm, opened in the constructor and closed in onDestroy
 * together with the timer and the server.
 */
package com.zenraria.merchantmatebump.view.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.merchantmatebump.R;
import com.zenraria.merchantmatebump.model.enums.BumpScreenTag;
import com.zenraria.merchantmatebump.model.local.db.tables.RealmOrderItems;
import com.zenraria.merchantmatebump.model.local.db.tables.RealmOrders;
import com.zenraria.merchantmatebump.socketcommunication.TCPSocketServer;
import com.zenraria.merchantmatebump.socketcommunication.TCPSocketServerInterface;
import com.zenraria.merchantmatebump.utility.AppUtils;
import com.zenraria.merchantmatebump.utility.LogUtils;
import com.zenraria.merchantmatebump.utility.NotificationSoundController;
import com.zenraria.merchantmatebump.utility.OrderSourceName;
import com.zenraria.merchantmatebump.utility.WarningAlertClick;
import com.zenraria.merchantmatebump.utility.reactive.RxBus;
import com.zenraria.merchantmatebump.view.base.BaseFragment;
import com.zenraria.merchantmatebump.view.main.ui.main.CurrentOrderAdapterInterface;
import com.zenraria.merchantmatebump.viewModel.CurrentOrderFragmentViewModel;

import io.realm.Case;
import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the navigator for its view model, which gives it the progress bar callbacks, and as the
 * listener for item taps from every card's adapter.
 */
public class CurrentOrdersFragment extends BaseFragment <CurrentOrderFragmentViewModel> implements CurrentOrdersFragentNavigator,
        CurrentOrderAdapterInterface {

    private static final String TAG = CurrentOrdersFragment.class.getSimpleName();

    /**
     * The fragment argument representing the section number for a fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Static, so it is shared by all instances; each newInstance call overwrites it and the last
     * one wins. Both tab-title updates go through it.
     */
    private static OrderActivityFragmentInterface orderActivityFragmentInterface;
    /**
     * Set through CurrentOrdersFragment_MembersInjector, and must be present before onCreate,
     * which hands this fragment to it as navigator.
     */
    @Inject
    CurrentOrderFragmentViewModel viewModel;
    /**
     * Created on the first onStart only; later starts reuse it.
     */
    private TCPSocketServer tcpSocketServer;
    /**
     * Opened in the constructor on the thread that builds the fragment, queried for each card's
     * items, and closed in onDestroy.
     */
    private Realm realm;
    private LinearLayoutCompat lnrMain, lnrOrders, lnrProgressBar;
    private NotificationSoundController notificationSoundController;
    /**
     * One adapter per card; index i matches position i in realmCurrentOrdersList, and the whole
     * array is replaced on each rebuild.
     */
    private CurrentOrdersAdapter[] currentOrdersAdapters;
    private List <RealmOrders> realmCurrentOrdersList = new ArrayList <>();
    /**
     * Holds the running one-minute refresh timer so it can be replaced or cancelled.
     */
    private CountDownTimer refreshTimer;

    public CurrentOrdersFragment() {
        realm = Realm.getDefaultInstance();
    }

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static CurrentOrdersFragment newInstance(int sectionNumber, OrderActivityFragmentInterface fragmentInterface) {
        // Builds the fragment with its section number in the arguments bundle, and stores the
        // callback in the static field rather than the bundle.
        CurrentOrdersFragment fragment = new CurrentOrdersFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        CurrentOrdersFragment.orderActivityFragmentInterface = fragmentInterface;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_current_orders;
    }

    @Override
    public CurrentOrderFragmentViewModel getBaseViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the view model call back into this fragment, such as to show or hide the progress
        // bar.
        viewModel.setNavigator(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first: showProgressBar reads lnrProgressBar, which is only found here.
        initialization(view);
        showProgressBar();
        // Deferred until the view's message queue runs it, so the first build happens after layout
        // starts; any exception is printed and the list stays empty.
        view.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The socket handler and the customer-request path play sounds through this
                    // controller.
                    notificationSoundController = new NotificationSoundController(getActivity());
                    addOrders();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void showProgressBar() {
        lnrProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        // INVISIBLE keeps the bar's space in the layout, unlike GONE.
        lnrProgressBar.setVisibility(View.INVISIBLE);
    }

    private void initialization(View root) {
        lnrMain = root.findViewById(R.id.lnr_main);
        lnrOrders = root.findViewById(R.id.lnr_orders);
        lnrProgressBar = root.findViewById(R.id.lnr_progress_bar);
    }

    /**
     * Refreshes both tab titles: the progress count is the value passed in, and the completed
     * count is queried from the view model on each call.
     */
    private void updateTotalOrdersOnTittle(int totalOrders) {
        orderActivityFragmentInterface.updateTotalOrdersOnTittle("PROGRESS", totalOrders);
        orderActivityFragmentInterface.updateTotalOrdersOnTittle("COMPLETED", viewModel.getRealmCompletedOrders().size());
    }

    /**
     * Tears down every card and builds one per current order, wiring each card's bump button and
     * service-time label to that order's UUID through the view tag.
     */
    private void addOrders() {
        try {
            // With no activity there is no inflater, so only the spinner is hidden.
            if (getActivity() == null) {
                hideProgressBar();
                return;
            }
            realmCurrentOrdersList.clear();
            // Old cards are removed first, so a rebuild never shows an order twice.
            lnrOrders.removeAllViews();
            realmCurrentOrdersList = viewModel.getRealmCurrentOrders();
            // The three arrays are sized to the order count and share index i with the adapter
            // array.
            currentOrdersAdapters = new CurrentOrdersAdapter[realmCurrentOrdersList.size()];
            final AppCompatButton[] btnBumpArrays = new AppCompatButton[realmCurrentOrdersList.size()];
            final AppCompatTextView[] txtOrderServiceTimes = new AppCompatTextView[realmCurrentOrdersList.size()];
            for (int i = 0; i < realmCurrentOrdersList.size(); i++) {
                final RealmOrders realmOrder = realmCurrentOrdersList.get(i);
                LayoutInflater mInflater =
                        (LayoutInflater) getActivity()
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View subItem = mInflater.inflate(R.layout.activity_orders_details, null);
                RecyclerView rvOrderItems = subItem.findViewById(R.id.rv_order);
                AppCompatTextView txtOrderId = subItem.findViewById(R.id.txt_order_id);
                AppCompatTextView txtOrderTiming = subItem.findViewById(R.id.txt_order_duration);
                txtOrderServiceTimes[i] = subItem.findViewById(R.id.txt_order_service_time_left);
                AppCompatTextView txtOrderTakenBy = subItem.findViewById(R.id.txt_order_taken_for);
                AppCompatTextView txtOrderTakenAt = subItem.findViewById(R.id.txt_order_taken_time);
                AppCompatTextView txtOrderNote = subItem.findViewById(R.id.txt_order_note);
                btnBumpArrays[i] = subItem.findViewById(R.id.btn_bump);

                txtOrderId.setText(realmOrder.getOrderNumber());
                // The source name is compared case-insensitively; OLAR_ME orders get a separate
                // color, and every other source, including unknown ones, gets the same color as
                // MERCHANT_MATE.
                if (realmOrder.getOrderSourceName().equalsIgnoreCase(OrderSourceName.MERCHANT_MATE.name())) {
                    txtOrderId.setTextColor(Color.parseColor("#000000"));
                } else if (realmOrder.getOrderSourceName().equalsIgnoreCase(OrderSourceName.OLAR_ME.name())) {
                    txtOrderId.setTextColor(Color.parseColor("#FF4800"));
                } else {
                    txtOrderId.setTextColor(Color.parseColor("#000000"));
                }
                // Elapsed time since the order was taken, shown with a leading plus sign.
                txtOrderTiming.setText("+" + AppUtils.getTimeDifference(realmOrder.getOrderTakenTime()));
                // The view id is set to the card index and the tag holds the order UUID, which the
                // click listener reads back.
                txtOrderServiceTimes[i].setId(i);
                txtOrderServiceTimes[i].setTag(realmOrder.getOrderUUID());
                // The stored service time must be an integer string, or parseInt throws
                // NumberFormatException.
                int servicTime = Integer.parseInt(realmOrder.getOrderServiceTime());
                int serviceTimeUpdatedTimeInMinutes = realmOrder.getOrderServiceTimeUpdatedTimeInMinutes();
                int currentTimeInMinutes = AppUtils.getCurrentTimeMinutes();
                LogUtils.logD(TAG, "servicTime: " + servicTime + " serviceTimeUpdatedTimeInMinutes: " + serviceTimeUpdatedTimeInMinutes + " currentTimeInMinutes: " + currentTimeInMinutes);
                // Minutes remaining equal the service time less the minutes since it was last set.
                // Example: service 90, set at 600, now 615, so 90 - 15 = 75, shown as "-01:15".
                int timeLeftInMinutes = servicTime - (currentTimeInMinutes - serviceTimeUpdatedTimeInMinutes);
                LogUtils.logD(TAG, "leftTimeInMinutes: " + timeLeftInMinutes);
                // A service time of zero hides the label entirely.
                if (servicTime != 0) {
                    txtOrderServiceTimes[i].setVisibility(View.VISIBLE);
                    // Once no time is left, the label reads "Update" in the alert color; tapping
                    // it still opens the dialog.
                    if (timeLeftInMinutes <= 0) {
                        txtOrderServiceTimes[i].setText("Update");
                        txtOrderServiceTimes[i].setTextColor(Color.parseColor("#DC3545"));
                    } else {
                        // Hours and minutes are zero-padded to two digits: 5 minutes left gives
                        // "00" and "05", so "-00:05".
                        String hour = "" + (timeLeftInMinutes / 60);
                        String minute = "" + (timeLeftInMinutes % 60);
                        if (hour.length() == 1) {
                            hour = "0" + hour;
                        }
                        if (minute.length() == 1) {
                            minute = "0" + minute;
                        }
                        txtOrderServiceTimes[i].setText("-" + hour + ":" + minute);
                        txtOrderServiceTimes[i].setTextColor(Color.parseColor("#FFC107"));
                    }
                } else {
                    txtOrderServiceTimes[i].setVisibility(View.GONE);
                }
                txtOrderTakenBy.setText(realmOrder.getOrderTakenFor());
                txtOrderTakenAt.setText("@" + realmOrder.getOrderTakenTime());
                txtOrderNote.setText(realmOrder.getOrderNote());
                // Same id and tag scheme as the service-time label, so the handler finds the order
                // by UUID.
                btnBumpArrays[i].setId(i);
                btnBumpArrays[i].setTag(realmOrder.getOrderUUID());

                // A reversed vertical layout that stacks from the end.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
                layoutManager.setStackFromEnd(true);
                rvOrderItems.setLayoutManager(layoutManager);
                // The items for this order, matched by UUID ignoring case and sorted by itemStatus
                // descending; findAll returns live Realm results tied to this fragment's Realm.
                currentOrdersAdapters[i] = new CurrentOrdersAdapter(realm.where(RealmOrderItems.class).equalTo("orderUUID", realmOrder.getOrderUUID(), Case.INSENSITIVE).sort("itemStatus", Sort.DESCENDING).findAll(), true);
                currentOrdersAdapters[i].setListener(this);
                currentOrdersAdapters[i].setOrderStatus("PROGRESS");
                rvOrderItems.setAdapter(currentOrdersAdapters[i]);
                // Appending at the current child count keeps cards in the same order as the list.
                lnrOrders.addView(subItem, lnrOrders.getChildCount());

                btnBumpArrays[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A bump succeeds only when every item is prepared; the order is then
                        // completed and all cards are rebuilt, otherwise a toast is shown.
                        if (viewModel.isAllItemsPrepared(v.getTag().toString())) {
                            viewModel.makeOrderCompleted(v.getTag().toString());
                            addOrders();
                        } else {
                            Toast.makeText(getActivity(), "All items are not completed!", Toast.LENGTH_LONG).show();
                        }
                    }
                });

                txtOrderServiceTimes[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes false as the customer-request flag, so the chosen time is saved
                        // but not published on RxBus.
                        openDialogForUpdateServiceTime(v.getTag().toString(), realmOrder.getOrderNumber(), realmOrder.getOrderID(), false);
                    }
                });
            }
            // Titles are updated only after all cards are built.
            updateTotalOrdersOnTittle(realmCurrentOrdersList.size());
            hideProgressBar();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code 0. The dialog is expected to return the order_uuid and is_customer_request
     * extras along with time_in_minutes, which onActivityResult reads.
     */
    private void openDialogForUpdateServiceTime(String orderUUID, String orderNumber, String orderID, boolean isCustomerRequest) {
        Intent intent = new Intent(getActivity(), UpdateServiceTimeDialogActivity.class);
        intent.putExtra("order_uuid", orderUUID);
        intent.putExtra("order_number", orderNumber);
        intent.putExtra("order_id", orderID);
        intent.putExtra("is_customer_request", isCustomerRequest);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The timer is cancelled before the Realm is closed, so its onFinish cannot rebuild against a
     * closed Realm.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (refreshTimer != null) {
                refreshTimer.cancel();
            }
            realm.close();
            if (tcpSocketServer != null) {
                tcpSocketServer.closeSocketServer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The server reports each message with its tag. Handling is moved to the UI thread because
        // every branch changes views. One server a fragment: onStart runs again when the tabs are
        // rebuilt, and onDestroy closes only the server held here.
        if (tcpSocketServer == null) tcpSocketServer = new TCPSocketServer(getActivity(), viewModel, new TCPSocketServerInterface() {
            @Override
            public void onTCPSocketResponse(final String bumpScreenTag, final String tcpSocketServerResponse) {
                LogUtils.logD(TAG, "TCPSocketServerResponse: " + tcpSocketServerResponse);
                try {
                    // A message that arrives while detached from an activity is dropped.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                // New order details are stored before the rebuild, so the new card
                                // appears in the same pass.
                                if (bumpScreenTag.equalsIgnoreCase(BumpScreenTag.SEND_ORDER_DETAILS.name())) {
                                    notificationSoundController.playSoundThrice();
                                    viewModel.insertOrderItems(tcpSocketServerResponse);
                                    addOrders();
                                } else if (bumpScreenTag.equalsIgnoreCase(BumpScreenTag.DELETE_ORDER.name())) {
                                    notificationSoundController.playSoundThrice();
                                    addOrders();
                                } else if (bumpScreenTag.equalsIgnoreCase(BumpScreenTag.ASSIGN_TABLE_INFO.name())) {
                                    addOrders();
                                } else if (bumpScreenTag.equalsIgnoreCase(BumpScreenTag.ORDER_STATUS_TO_CUSTOMER.name())) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(tcpSocketServerResponse);
                                        String orderID = jsonObject.getString("orderID");
                                        String orderNumber = jsonObject.getString("orderNumber");
                                        RealmOrders realmOrder = viewModel.getOrderFromOrderID(orderID);
                                        LogUtils.logD(TAG, "realmOrder: " + realmOrder);
                                        if (realmOrder != null) {
                                            if (realmOrder.getOrderStatus().equalsIgnoreCase("COMPLETED")) {
                                                RxBus.publish("0");
                                            } else {
                                                notificationSoundController.playSoundThrice();
                                                openDialogForUpdateServiceTime(realmOrder.getOrderUUID(), orderNumber, realmOrder.getOrderID(), true);
                                            }
                                        } else {
                                            RxBus.publish("-1");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        RxBus.publish("0");
                                    }
                                }
                            }
                        });
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        // Restarts the refresh on every start; countDownTimer cancels any timer already running.
        countDownTimer();
    }

    @Override
    public void onItemClick(final RealmOrderItems realmOrderItems) {
        if (realmOrderItems.isItemStatus()) {
            WarningAlertClick warningAlertClick = new WarningAlertClick() {
                @Override
                public void onClickYes() {
                    viewModel.changeItemStatus(realmOrderItems);
                }

                @Override
                public void onClickNo() {
                }
            };
            // The title is empty, the message is the question, and the negative and positive
            // labels follow; only "Yes" changes the item.
            AppUtils.showWarningAlertSweetDialog(warningAlertClick, getActivity(), "", "Are you sure want to toggle?", "No", "Yes");
        } else {
            viewModel.changeItemStatus(realmOrderItems);
        }
    }

    // Refreshes the order list once a minute, then restarts itself. A start replaces the running
    // timer, so the fragment keeps one, and onDestroy cancels it.
    private void countDownTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        // Runs for 60000 ms with 1000 ms ticks; the ticks only log.
        refreshTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                LogUtils.logD(TAG, "seconds remaining: " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                // Rebuild first, then schedule the next minute, so the refresh keeps repeating
                // until cancelled.
                addOrders();
                countDownTimer();
            }
        }.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            try {
                String timeInMinutes = data.getStringExtra("time_in_minutes");
                String orderUUID = data.getStringExtra("order_uuid");
                boolean isCustomerRequest = data.getBooleanExtra("is_customer_request", false);
                LogUtils.logD(TAG, "timeInMinutes: " + timeInMinutes);
                LogUtils.logD(TAG, "orderUUID: " + orderUUID);
                // An empty time changes nothing; a missing extra makes length() throw, and the
                // catch below swallows it.
                if (timeInMinutes.length() > 0) {
                    viewModel.updateOrderServiceTime(timeInMinutes, orderUUID);
                    addOrders();
                    if (isCustomerRequest) {
                        // Only customer-driven updates publish the minutes, which answers the
                        // pending status request.
                        RxBus.publish(timeInMinutes);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String getHardCodedRespnse() {
        return "{\n" +
                "  \"tag\": \"orderDetails\",\n" +
                "  \"orderID\": \"SO--200429125804\",\n" +
                "  \"orderNumber\": \"SO--200429125804\",\n" +
                "  \"orderTableNumber\": \"TABLE: 1\",\n" +
                "  \"orderTableGUID\": \"1\",\n" +
                "  \"orderTime\": \"12:58 PM\",\n" +
                "  \"itemList\": [\n" +
                "    {\n" +
                "      \"itemID\": \"c93aa2f7-d6cc-47eb-bade-12ea073f4680\",\n" +
                "      \"itemName\": \"Fried Rice\",\n" +
                "      \"itemQty\": \"1.00\",\n" +
                "      \"itemExtraInfo\": \"\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"itemID\": \"51a494f4-3ede-4fc0-a412-258dfd71f5f2\",\n" +
                "      \"itemName\": \"Chicken 65\",\n" +
                "      \"itemQty\": \"1.00\",\n" +
                "      \"itemExtraInfo\": \"\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"itemID\": \"f513d68e-cacc-458f-817a-d8dc21d34224\",\n" +
                "      \"itemName\": \"Chicken Biriyani\",\n" +
                "      \"itemQty\": \"1.00\",\n" +
                "      \"itemExtraInfo\": \"\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"itemID\": \"42de5ba6-d388-4f71-903e-cad5faf821cc\",\n" +
                "      \"itemName\": \"Veg Palav\",\n" +
                "      \"itemQty\": \"1.00\",\n" +
                "      \"itemExtraInfo\": \"\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"itemID\": \"c9c47e20-888e-464c-8d9f-b2bc6617174c\",\n" +
                "      \"itemName\": \"Veg Biriyaani\",\n" +
                "      \"itemQty\": \"1.00\",\n" +
                "      \"itemExtraInfo\": \"\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"itemID\": \"c1997b6e-6c23-44c2-a096-a7545ffb5c19\",\n" +
                "      \"itemName\": \"Chicken Lolipop M\",\n" +
                "      \"itemQty\": \"3.00\",\n" +
                "      \"itemExtraInfo\": \"\"\n" +
                "    }\n" +
                "  ]\n" +
                "}";
    }
}

/*
 * Shows completed orders as a stack of inflated order cards, each with a RecyclerView of that
 * order's items read from Realm. addOrders takes the list from the injected
 * CompletedOrderFragmentViewModel and rebuilds every card. It runs after the view is laid out, one
 * second after the page becomes visible, and each time a one-minute timer ends. The card count
 * goes to the host through a static OrderActivityFragmentInterface set in newInstance. The
 * fragment's Realm instance is opened when the object is constructed and closed in onDestroy.
 */
package com.zenraria.merchantmatebump.view.main;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.merchantmatebump.R;
import com.zenraria.merchantmatebump.model.local.db.tables.RealmOrderItems;
import com.zenraria.merchantmatebump.model.local.db.tables.RealmOrders;
import com.zenraria.merchantmatebump.utility.LogUtils;
import com.zenraria.merchantmatebump.view.base.BaseFragment;
import com.zenraria.merchantmatebump.viewModel.CompletedOrderFragmentViewModel;

import io.realm.Case;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CompletedOrdersFragment extends BaseFragment<CompletedOrderFragmentViewModel> implements CurrentOrdersFragentNavigator {
    private static final  String TAG = CompletedOrdersFragment.class.getSimpleName();
    private static final String ARG_SECTION_NUMBER = "section_number";
    private LinearLayoutCompat lnrOrders;
    private List<RealmOrders> realmCompletedOrdersList = new ArrayList<>();
    /**
     * Holds one adapter per card, indexed like the card list, and the array is recreated on every
     * rebuild.
     */
    private CurrentOrdersAdapter[] currentOrdersAdapters;
    private CountDownTimer refreshTimer;
    /**
     * Opened on the constructing thread when the fragment object is created, and used for the item
     * queries. Realm instances are confined to the thread that opened them.
     */
    private Realm realm = Realm.getDefaultInstance();
    /**
     * This field is static, so every instance reports to the interface passed to the most recent
     * newInstance call.
     */
    private static OrderActivityFragmentInterface orderActivityFragmentInterface;
    @Inject
    CompletedOrderFragmentViewModel viewModel;

    /**
     * The interface must be non-null before addOrders first runs, because
     * updateTotalOrdersOnTittle calls it directly.
     */
    public static CompletedOrdersFragment newInstance(int index, OrderActivityFragmentInterface fragmentInterface) {
        CompletedOrdersFragment fragment = new CompletedOrdersFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);
        orderActivityFragmentInterface = fragmentInterface;
        return fragment;
    }
    @Override
    public CompletedOrderFragmentViewModel getBaseViewModel() {
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_current_orders;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the view model this fragment as its navigator. The navigator methods implemented
        // at the end of this class are empty.
        viewModel.setNavigator(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Posting defers the first build until the view is attached, so lnr_orders can be found
        // and getActivity() is usable. Any exception is printed and the list stays empty.
        view.post(new Runnable() {
            @Override
            public void run() {
                try {
                    initialization(view);
                    addOrders();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void initialization(View view) {

        lnrOrders = view.findViewById(R.id.lnr_orders);

    }
    private void updateTotalOrdersOnTittle(int order) {
        orderActivityFragmentInterface.updateTotalOrdersOnTittle("COMPLETED", order);
    }

    /**
     * Rebuilds everything from scratch: it empties the container, fetches the orders, reports
     * their count, and then inflates and appends one card per order. For example, three orders
     * produce three cards, three adapters and button ids 0, 1 and 2. With no orders the container
     * stays empty and a count of 0 is reported.
     */
    private void addOrders(){
        realmCompletedOrdersList.clear();
        lnrOrders.removeAllViews();
        realmCompletedOrdersList = viewModel.getRealmCompletedOrders();
        updateTotalOrdersOnTittle(realmCompletedOrdersList.size());
        LogUtils.logD(TAG, "realmCompletedOrdersList: "+ realmCompletedOrdersList.size());
        currentOrdersAdapters = new CurrentOrdersAdapter[realmCompletedOrdersList.size()];
        AppCompatButton[] appCompatButtons = new AppCompatButton[realmCompletedOrdersList.size()];
        for (int i = 0; i < realmCompletedOrdersList.size(); i++) {
            final RealmOrders realmOrders = realmCompletedOrdersList.get(i);
            // Inflated with a null parent, so the layout params on the XML root are not applied,
            // and addView later attaches the card with default params.
            View view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_orders_details, null);
            RecyclerView rv_order = view.findViewById(R.id.rv_order);
            AppCompatTextView txt_order_id = view.findViewById(R.id.txt_order_id);
            AppCompatTextView txt_order_duration = view.findViewById(R.id.txt_order_duration);
            AppCompatTextView txt_order_service_time_left = view.findViewById(R.id.txt_order_service_time_left);
            AppCompatTextView txt_order_taken_for = view.findViewById(R.id.txt_order_taken_for);
            AppCompatTextView txt_order_taken_time = view.findViewById(R.id.txt_order_taken_time);
            AppCompatTextView txt_order_note = view.findViewById(R.id.txt_order_note);
            appCompatButtons[i] = view.findViewById(R.id.btn_bump);
            txt_order_id.setText(realmOrders.getOrderNumber());
            txt_order_duration.setText("+"+ realmOrders.getOrderDuration());
            txt_order_taken_for.setText(realmOrders.getOrderTakenFor());
            txt_order_taken_time.setText(realmOrders.getOrderTakenTime());
            txt_order_note.setText(realmOrders.getOrderNote());
            // Completed orders show no remaining service time. INVISIBLE still keeps the space in
            // the layout, unlike GONE.
            txt_order_service_time_left.setVisibility(View.INVISIBLE);
            // The id is the card's position and the tag is the order's UUID, so each button
            // carries the order it belongs to.
            appCompatButtons[i].setId(i);
            appCompatButtons[i].setTag(realmOrders.getOrderUUID());
            // reverseLayout set to true places the adapter's first item at the bottom of this
            // list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
            layoutManager.setStackFromEnd(true);
            rv_order.setLayoutManager(layoutManager);
            // The query runs on this fragment's Realm and matches orderUUID ignoring case. The
            // live results keep feeding the adapter until onDestroy closes the Realm.
            currentOrdersAdapters[i] = new CurrentOrdersAdapter(realm.where(RealmOrderItems.class).equalTo("orderUUID", realmOrders.getOrderUUID(), Case.INSENSITIVE).findAll(), true);
            currentOrdersAdapters[i].setOrderStatus("COMPLETED");
            rv_order.setAdapter(currentOrdersAdapters[i]);
            // Each card is appended at the current child count, so cards keep the order of the
            // view model's list.
            lnrOrders.addView(view, lnrOrders.getChildCount());
            appCompatButtons[i].setText(R.string.completd);
            appCompatButtons[i].setBackgroundColor(Color.parseColor("#006400"));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closed after super.onDestroy, with the refresh timer. Failures while closing are printed
        // and ignored.
        try {
            if (refreshTimer != null) {
                refreshTimer.cancel();
            }
            realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Starts the refresh chain again every time the fragment starts.
            countDownTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (isVisibleToUser){
                LogUtils.logD(TAG,"SetUserVisibileHint: " + isVisibleToUser);
                // The one-second delay gives the view time to exist, because the visibility hint
                // can arrive before onViewCreated.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs outside the try above, so it prints its own failures, such as a
                        // view not yet created.
                        try {
                            addOrders();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },1000);
            }else {
                LogUtils.logD(TAG,"SetUserVisibileHint: " + isVisibleToUser);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    // Refreshes the order list every minute and then restarts itself. A start replaces the
    // running timer, so the fragment keeps one, and onDestroy cancels it.
    private void countDownTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        // The timer runs for 60 seconds and ticks each second; the ticks only log the seconds
        // left, such as 59 and then 58. onFinish runs on the thread that started the timer.
        refreshTimer = new CountDownTimer(60*1000, 1000) {
            public void onTick(long millisUntilFinished) {
                LogUtils.logD(TAG,"seconds remaining: " + millisUntilFinished / 1000);
            }
            public void onFinish() {
                // There is no try here, so an exception from addOrders escapes before
                // countDownTimer() runs and the refresh chain stops.
                addOrders();
                countDownTimer();

            }
        }.start();
    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showProgressBar() {

    }
}

/*
 * Shows a full-screen dialog where the user picks a delay in minutes for one order, either from
 * six preset labels (5 to 30) or a typed value, and returns it to the launching activity as result
 * extras. The launching intent supplies order_uuid, order_number, order_id and
 * is_customer_request. sendBackData echoes the uuid, the id and the flag back with
 * time_in_minutes, which is an empty string when the user backs out. A customer request hides the
 * close icon and makes the content blink until the user touches the screen. A toggle button opens
 * a panel listing the order's items, read through the view model and the activity's own Realm, and
 * item taps go back to the view model to change status.
 */
package com.zenraria.merchantmatebump.view.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.merchantmatebump.R;
import com.zenraria.merchantmatebump.ViewModelProviderFactory;
import com.zenraria.merchantmatebump.model.local.db.tables.RealmOrderItems;
import com.zenraria.merchantmatebump.model.local.db.tables.RealmOrders;
import com.zenraria.merchantmatebump.utility.AppUtils;
import com.zenraria.merchantmatebump.utility.LogUtils;
import com.zenraria.merchantmatebump.utility.OrderSourceName;
import com.zenraria.merchantmatebump.utility.WarningAlertClick;
import com.zenraria.merchantmatebump.view.base.BaseActivity;
import com.zenraria.merchantmatebump.view.main.ui.main.CurrentOrderAdapterInterface;
import com.zenraria.merchantmatebump.viewModel.UpdateServiceTimeDialogViewModel;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import javax.inject.Inject;

/**
 * Implements the navigator so the view model can close the dialog. It handles the six preset taps
 * itself as the shared click listener, and it receives item taps from the adapter as the adapter
 * listener.
 */
public class UpdateServiceTimeDialogActivity extends BaseActivity<UpdateServiceTimeDialogViewModel> implements UpdateServiceTimeDialogNavigator, View.OnClickListener, CurrentOrderAdapterInterface {

    private String TAG = UpdateServiceTimeDialogActivity.class.getSimpleName();
    private Context context;
    private AppCompatImageView ivCancel, ivAccept;
    private AppCompatEditText edtCustomMinutes;
    /**
     * The six preset labels; onClick maps txt1 through txt6 to 5, 10, 15, 20, 25 and 30 minutes in
     * that order.
     */
    private AppCompatTextView txt1, txt2, txt3, txt4, txt5, txt6;
    private AppCompatTextView txtOrderNumber;
    /**
     * Start empty but are replaced in onCreate by the intent extras, so any extra the caller left
     * out becomes null and is returned as null.
     */
    private String orderUUID = "", orderNumber = "", orderID = "";
    /**
     * Set only when startBlinking runs; onUserInteraction checks for null because dialogs for
     * non-customer requests never create it.
     */
    private Animation anim;
    private ScrollView scrollView;
    /**
     * Assigned only in getViewModel; onCreate dereferences it right after super.onCreate, so
     * getViewModel must have run by then.
     */
    private UpdateServiceTimeDialogViewModel viewModel;
    @Inject
    ViewModelProviderFactory viewModelProviderFactory;

    //order items
    private AppCompatButton btnShowItems;
    private LinearLayoutCompat lnrItemDetails;

    /**
     * Default Realm instance opened when the activity is constructed and closed in onDestroy. It is
     * used on the UI thread to query the items of the order.
     */
    private Realm realm = Realm.getDefaultInstance();
    /**
     * Read from the launching intent, it hides the close icon, starts the blinking and is echoed
     * back in every result.
     */
    private boolean isCustomerRequest = false;

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public void showSuccessMessage(String title, String userMessage) {

    }

    @Override
    public void showErrorMessage(String title, String userMessage) {

    }

    @Override
    public UpdateServiceTimeDialogViewModel getViewModel() {
        // Reassigns the field on each call; with the same factory, ViewModelProviders returns the
        // instance already kept for this activity, so repeated calls yield one view model.
        viewModel = ViewModelProviders.of(this, viewModelProviderFactory)
                .get(UpdateServiceTimeDialogViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_service_time;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Keeps the display awake while the dialog waits for a choice.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Must precede any click, because the close icon calls into the view model, which needs
        // this navigator.
        viewModel.setNavigator(this);
        this.context = this;

        // Binds all view fields; the listener calls below would throw on null fields if this ran
        // later.
        initialization();


        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.onCloseButtonClick();
            }
        });
        ivAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when AppUtils rejects the field; otherwise the trimmed text is
                // sent as it is, with no numeric check in this class.
                if (!AppUtils.isValidEditText(edtCustomMinutes, "time delay")) {
                    return;
                }
                goBackToPreviousActivity(edtCustomMinutes.getText().toString().trim());
            }
        });
        txt1.setOnClickListener(this);
        txt2.setOnClickListener(this);
        txt3.setOnClickListener(this);
        txt4.setOnClickListener(this);
        txt5.setOnClickListener(this);
        txt6.setOnClickListener(this);

        orderUUID = getIntent().getStringExtra("order_uuid");
        orderNumber = getIntent().getStringExtra("order_number");
        orderID = getIntent().getStringExtra("order_id");
        // Defaults to false, so a caller that omits the flag gets the normal dialog with a visible
        // close icon and no blinking.
        isCustomerRequest = getIntent().getBooleanExtra("is_customer_request", false);

        if (isCustomerRequest) {
            ivCancel.setVisibility(View.INVISIBLE);
        } else {
            ivCancel.setVisibility(View.VISIBLE);
        }
        txtOrderNumber.setText(orderNumber);
        // The accept icon stays hidden until the watcher below sees non-blank text.
        ivAccept.setVisibility(View.INVISIBLE);

        edtCustomMinutes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means whitespace-only input counts as empty: "  " trims to length 0 and
                // keeps the accept icon hidden.
                if (s.toString().trim().length() > 0) {
                    ivAccept.setVisibility(View.VISIBLE);
                } else {
                    ivAccept.setVisibility(View.INVISIBLE);
                }
            }
        });

        //order items
        btnShowItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each time the panel is opened, showOrderItemsLeftToPrepare runs again and builds
                // a new query and adapter, so the list reflects the data at that moment.
                if (lnrItemDetails.getVisibility() == View.VISIBLE) {
                    lnrItemDetails.setVisibility(View.INVISIBLE);
                    btnShowItems.setText(getResources().getString(R.string.show_items));
                } else {
                    lnrItemDetails.setVisibility(View.VISIBLE);
                    showOrderItemsLeftToPrepare();
                    btnShowItems.setText(getResources().getString(R.string.hide_items));
                }
            }
        });
        // Only customer requests blink; the animation runs until the first user interaction.
        if (isCustomerRequest) {
            startBlinking();
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (anim != null) {
            anim.cancel();
        }
    }

    /**
     * Looks up every view this activity uses from its layout and sets the fixed toolbar title.
     */
    private void initialization() {
        scrollView = findViewById(R.id.scrollView);
        ivCancel = findViewById(R.id.tool_bar_dialog_cancel_iv);
        ivAccept = findViewById(R.id.tool_bar_dialog_accept_iv);
        txtOrderNumber = findViewById(R.id.txt_order_number);
        txt1 = findViewById(R.id.txt_1);
        txt2 = findViewById(R.id.txt_2);
        txt3 = findViewById(R.id.txt_3);
        txt4 = findViewById(R.id.txt_4);
        txt5 = findViewById(R.id.txt_5);
        txt6 = findViewById(R.id.txt_6);
        edtCustomMinutes = findViewById(R.id.edt_custom_minutes);

        btnShowItems = findViewById(R.id.btn_show_items);
        lnrItemDetails = findViewById(R.id.lnr_item_details);

        AppCompatTextView toolbarTitle = findViewById(R.id.tool_bar_dialog_title_tv);
        toolbarTitle.setText("Update Delay Time");
    }


    @Override
    public void goBackToPosPage() {
        // Routes through onBackPressed so that closing returns an empty time, like a back press.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: the dialog always finishes through sendBackData
        // with an empty time, so the caller still receives the order extras.
        sendBackData("");
    }

    @Override
    public void goBackToPreviousActivity(String timeInMinutes) {
        sendBackData(timeInMinutes);
    }

    /**
     * The only exit path: preset taps, the accept icon, the close icon and back presses all finish
     * the activity here.
     */
    private void sendBackData(String timeInMinutes) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("time_in_minutes", timeInMinutes);
        returnIntent.putExtra("order_uuid", orderUUID);
        returnIntent.putExtra("order_id", orderID);
        returnIntent.putExtra("is_customer_request", isCustomerRequest);
        // The result code is always RESULT_CANCELED, even when a time was chosen. The caller has
        // to read the extras, not the code.
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.logD("DEVLOG", "onResume 0 ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Realm instance opened when the activity was constructed; the query in
        // showOrderItemsLeftToPrepare uses it until then.
        realm.close();
    }

    /**
     * Maps the tapped preset to its minute value and finishes at once; tapping txt_4, for example,
     * returns "20".
     */
    @Override
    public void onClick(View v) {
        // Ids not listed are ignored, so other views that use this listener do nothing.
        switch (v.getId()) {
            case R.id.txt_1:
                sendBackData("5");
                break;
            case R.id.txt_2:
                sendBackData("10");
                break;
            case R.id.txt_3:
                sendBackData("15");
                break;
            case R.id.txt_4:
                sendBackData("20");
                break;
            case R.id.txt_5:
                sendBackData("25");
                break;
            case R.id.txt_6:
                sendBackData("30");
                break;
        }
    }

    // order items
    private void showOrderItemsLeftToPrepare() {

        // Fills the item panel from the order returned by the view model. A null order, a null
        // source name or a missing view throws NullPointerException, which is caught here, so the
        // panel stays partly filled instead of crashing the dialog.
        try {


            findViewById(R.id.tool_bar_dialog_cancel_iv2).setVisibility(View.INVISIBLE);
            findViewById(R.id.tool_bar_dialog_accept_iv2).setVisibility(View.INVISIBLE);
            AppCompatTextView toolbarTitle = findViewById(R.id.tool_bar_dialog_title_tv2);
            toolbarTitle.setText("Order Items");
            RealmOrders mRealmOrders = viewModel.getOrderItemsLeftToPrepareByOrderID(orderID);

            RecyclerView recyclerView = findViewById(R.id.rv_order);
            AppCompatTextView txtOrderID = findViewById(R.id.txt_order_id);
            AppCompatTextView txtTime = findViewById(R.id.txt_order_duration);
            AppCompatTextView txtOrderServiceTimeLeft = findViewById(R.id.txt_order_service_time_left);
            AppCompatTextView txtOrderTakenFor = findViewById(R.id.txt_order_taken_for);
            AppCompatTextView txtOrderTakenTime = findViewById(R.id.txt_order_taken_time);
            AppCompatTextView txtOrderNote = findViewById(R.id.txt_order_note);
            AppCompatButton btnBump = findViewById(R.id.btn_bump);

            txtOrderID.setText(mRealmOrders.getOrderNumber());

            // The bump button and the timing fields are hidden in this panel.
            btnBump.setVisibility(View.GONE);
            txtOrderServiceTimeLeft.setVisibility(View.GONE);
            txtTime.setVisibility(View.GONE);

            // Orders whose source matches OLAR_ME, ignoring case, get an orange number;
            // MERCHANT_MATE and every other source get black.
            if (mRealmOrders.getOrderSourceName().equalsIgnoreCase(OrderSourceName.MERCHANT_MATE.name())) {
                txtOrderID.setTextColor(Color.parseColor("#000000"));
            } else if (mRealmOrders.getOrderSourceName().equalsIgnoreCase(OrderSourceName.OLAR_ME.name())) {
                txtOrderID.setTextColor(Color.parseColor("#FF4800"));
            } else {
                txtOrderID.setTextColor(Color.parseColor("#000000"));
            }

            txtOrderTakenFor.setText(mRealmOrders.getOrderTakenFor());
            // Prefixes the taken time with "@", so "12:30" shows as "@12:30".
            txtOrderTakenTime.setText("@" + mRealmOrders.getOrderTakenTime());
            txtOrderNote.setText(mRealmOrders.getOrderNote());
            // A reversed layout with stackFromEnd draws adapter position 0 at the bottom and
            // anchors the list to the bottom edge.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true);
            layoutManager.setStackFromEnd(true);
            recyclerView.setLayoutManager(layoutManager);

            // Selects items whose orderUUID matches any uuid in the view model's list, ignoring
            // case. Sorting itemStatus descending puts items with status true first, so the
            // reversed layout shows them at the bottom.
            RealmResults<RealmOrderItems> mRealmOrderItemsList = realm.where(RealmOrderItems.class).in("orderUUID", viewModel.getOrderUUIDList(), Case.INSENSITIVE)
                    .sort("itemStatus", Sort.DESCENDING) // <-- sort in descending order
                    .findAll();

            CurrentOrdersAdapter rvAdapter = new CurrentOrdersAdapter(mRealmOrderItemsList, true);
            rvAdapter.setOrderStatus("PROGRESS");
            // Routes item taps back to onItemClick in this activity.
            rvAdapter.setListener(this);
            recyclerView.setAdapter(rvAdapter);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(RealmOrderItems mRealmOrderItems) {
        // Only items whose status is true ask for confirmation before the change; items with
        // status false change at once.
        if (mRealmOrderItems.isItemStatus()) {
            AppUtils.showWarningAlertSweetDialog(new WarningAlertClick() {
                @Override
                public void onClickYes() {
                    viewModel.changeItemStatus(mRealmOrderItems);
                }

                @Override
                public void onClickNo() {

                }
            }, context, "", "Are you sure want to toggle?", "No", "Yes");
        } else {
            viewModel.changeItemStatus(mRealmOrderItems);
        }
    }

    /**
     * Fades the scroll view from invisible to opaque over 500 ms after a 20 ms offset, then
     * reverses, repeating without end. Exceptions are printed and the dialog carries on without
     * blinking.
     */
    private void startBlinking() {
        try {
            anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(500); //You can manage the blinking time with this parameter
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            scrollView.startAnimation(anim);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

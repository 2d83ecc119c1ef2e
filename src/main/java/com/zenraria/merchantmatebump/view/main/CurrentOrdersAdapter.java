/*
 * Shows the items of one order as RecyclerView rows, backed by a Realm collection that, with
 * autoUpdate, refreshes the list when the data changes. onCreateViewHolder inflates one row
 * layout, and onBindViewHolder fetches the item at the position and lets the holder style it.
 * Clicks reach the CurrentOrderAdapterInterface only when the status set through setOrderStatus is
 * PROGRESS, so callers set the status and the listener before rows are bound or tapped. Served
 * items appear grey with an indicator and a time, and items still to serve appear black.
 */
package com.zenraria.merchantmatebump.view.main;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.merchantmatebump.R;
import com.zenraria.merchantmatebump.model.local.db.tables.RealmOrderItems;
import com.zenraria.merchantmatebump.utility.LogUtils;
import com.zenraria.merchantmatebump.view.main.ui.main.CurrentOrderAdapterInterface;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

public class CurrentOrdersAdapter extends RealmRecyclerViewAdapter<RealmOrderItems,
        CurrentOrdersAdapter.CurrentOrdersViewHolder> {

    private static final String TAG = CurrentOrdersAdapter.class.getSimpleName();

    /**
     * This field is read when a click happens, not when the row is bound, so setListener must have
     * been called before any click in PROGRESS mode.
     */
    private CurrentOrderAdapterInterface currentOrderAdapterInterface;
    /**
     * This starts as an empty string so the equalsIgnoreCase check works before setOrderStatus is
     * called; passing null later would make binding throw.
     */
    private String orderStatus = "";


    /**
     * data may be null. With autoUpdate true, the adapter follows changes to a managed collection.
     */
    public CurrentOrdersAdapter(@Nullable OrderedRealmCollection<RealmOrderItems> data, boolean autoUpdate) {
        super(data, autoUpdate);
    }


    // Create new views (invoked by the layout manager)
    @Override
    public CurrentOrdersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_current_order_details, parent, false);
        return new CurrentOrdersViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CurrentOrdersViewHolder holder, int position) {

        final RealmOrderItems items = getData().get(position);


        // The match ignores case, so "progress" also counts. For any other status, this method
        // leaves the row's existing click listener unchanged.
        if (orderStatus.equalsIgnoreCase("PROGRESS")) {
            holder.lnrRowItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.logD(TAG, "Clicked on Item; " + items.getItemName());
                    // The item captured is the one at bind time, so the callback gets the object
                    // shown in that row.
                    currentOrderAdapterInterface.onItemClick(items);
                }
            });
        }

        holder.setData(items);
    }

    public void setListener(CurrentOrderAdapterInterface currentOrderAdapterInterface) {
        this.currentOrderAdapterInterface = currentOrderAdapterInterface;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * This cast assumes the collection passed in is a RealmResults; a RealmList would throw
     * ClassCastException here. A null collection returns null.
     */
    public RealmResults<RealmOrderItems> getOrderItems() {
        return (RealmResults<RealmOrderItems>) getData();
    }

    /**
     * Caches the row's views once at creation, so binding does no lookups.
     */
    public static class CurrentOrdersViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView txtItemName;
        private AppCompatTextView txtItemCompletedTime;
        private AppCompatTextView txtItemExtraInfo;
        private AppCompatImageView imgItemStatusIndicator;
        private LinearLayoutCompat lnrRowItem;

        public CurrentOrdersViewHolder(View itemView) {
            super(itemView);

            txtItemName = itemView.findViewById(R.id.txt_item_name);
            txtItemCompletedTime = itemView.findViewById(R.id.txt_item_completed_time);
            txtItemExtraInfo = itemView.findViewById(R.id.txt_item_extra_info);
            imgItemStatusIndicator = itemView.findViewById(R.id.img_item_status_indicator);
            lnrRowItem = itemView.findViewById(R.id.lnr_row_item);
        }

        void setData(RealmOrderItems orderItems) {
            txtItemName.setText(orderItems.getItemName());

            // If the extra info is null or empty, the view is set to GONE and takes no space. Both
            // branches set visibility because holders are reused across rows.
            if (orderItems.getItemExtraInfo() != null && orderItems.getItemExtraInfo().length() > 0) {
                txtItemExtraInfo.setVisibility(View.VISIBLE);
                txtItemExtraInfo.setText(orderItems.getItemExtraInfo());

            } else {
                txtItemExtraInfo.setVisibility(View.GONE);
            }

            // Each branch sets the indicator, the time text and all three colours, so a reused
            // holder never keeps the look of the previous row.
            if (orderItems.isItemStatus()) {
                // Item has been served
                imgItemStatusIndicator.setVisibility(View.VISIBLE);
                txtItemCompletedTime.setText(orderItems.getItemTime());
                txtItemExtraInfo.setTextColor(Color.argb(255, 169, 169, 169));
                txtItemName.setTextColor(Color.argb(255, 169, 169, 169));
                // The time uses alpha 169 on top of the grey, so it looks fainter than the item
                // name, which is fully opaque grey (169,169,169).
                txtItemCompletedTime.setTextColor(Color.argb(169, 169, 169, 169));

            } else {
                // Item needs to be served
                imgItemStatusIndicator.setVisibility(View.INVISIBLE);
                // Spaces replace a time left over from a reused row. Unlike an empty string, they
                // still give the view a line of text to measure.
                txtItemCompletedTime.setText("                ");
                txtItemExtraInfo.setTextColor(Color.argb(255, 0, 0, 0));
                txtItemName.setTextColor(Color.argb(255, 0, 0, 0));
                txtItemCompletedTime.setTextColor(Color.argb(255, 0, 0, 0));
            }

        }
    }
}

/*
 * RecyclerView adapter over a list of CartData held by reference. The item count is read from that
 * list each time, so later changes to the list show after the adapter is notified.
 */
package com.zenraria.merchantmatebump.view.main;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.merchantmatebump.model.app.CartData;

import java.util.List;

public class MainRecyclerAdapter extends RecyclerView.Adapter<MainRecyclerViewHolder> {

    private List<CartData> cartDataList;

    public MainRecyclerAdapter(List<CartData> cartDataList) {
        this.cartDataList = cartDataList;
    }

    @NonNull
    @Override
    public MainRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull MainRecyclerViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the adapter was constructed with a null list.
        return cartDataList.size();
    }
}

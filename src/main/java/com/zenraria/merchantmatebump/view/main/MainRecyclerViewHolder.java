/*
 * Row holder for MainRecyclerAdapter that only passes its item view to the RecyclerView.ViewHolder
 * base class and keeps no view references.
 */
package com.zenraria.merchantmatebump.view.main;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MainRecyclerViewHolder extends RecyclerView.ViewHolder {

    public MainRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}

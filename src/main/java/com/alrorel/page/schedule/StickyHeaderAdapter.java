package com.alrorel.page.schedule;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Consecutive items sharing a header id form one section; RecyclerView.NO_ID means the item has no
 * header.
 */
interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    // Returns the header id for the item at the given position.
    long getHeaderId(int position);

    // Creates a new header ViewHolder.
    T onCreateHeaderViewHolder(ViewGroup parent);

    // Updates the header view for the header with the given position.
    void onBindHeaderViewHolder(T viewholder, int position);
}

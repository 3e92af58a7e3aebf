/*
 * Stand-in for a section of the sectioned RecyclerView adapter library, which is not served here;
 * written from this app's callers. A section has a header row, then getContentItemsTotal() rows,
 * made from the two layouts given to the constructor.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class StatelessSection {

    final int headerResourceId;
    final int itemResourceId;

    public StatelessSection(int headerResourceId, int itemResourceId) {
        this.headerResourceId = headerResourceId;
        this.itemResourceId = itemResourceId;
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder getHeaderViewHolder(View view);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder);
}

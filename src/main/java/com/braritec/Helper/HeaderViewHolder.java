package com.braritec.Helper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braritec.R;

/**
 * Holds the title of one header_layout row, filled by HeaderRecyclerViewSection.
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {

    TextView headerTitle;
    public HeaderViewHolder(View itemView) {
        super(itemView);
        this.headerTitle = itemView.findViewById(R.id.header_title);
    }
}

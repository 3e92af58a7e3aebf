/*
 * Holds the views of one contestant row, so the section can bind them without searching the layout
 * again. HeaderRecyclerViewSection reads the package-private fields directly.
 */
package com.braritec.Helper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritec.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    TextView textViewName;
    TextView textViewDescription;
    ImageView imageViewIcon;
    ImageView imgcallIcon;
    LinearLayout layout;
    /**
     * Each lookup runs once per holder; an id missing from the inflated layout leaves its field
     * null.
     */
    public ItemViewHolder(View itemView) {
        super(itemView);
        this.textViewName = itemView.findViewById(R.id.tv_name);
        this.textViewDescription = itemView.findViewById(R.id.tv_descriptiion);
        this.imageViewIcon = itemView.findViewById(R.id.imageView);
        this.imgcallIcon = itemView.findViewById(R.id.callicon);
        this.layout=itemView.findViewById(R.id.layout);

    }
}

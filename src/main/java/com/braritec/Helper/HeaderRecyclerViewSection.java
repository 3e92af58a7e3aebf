/*
 * Supplies one titled block of contestant rows to a SectionedRecyclerViewAdapter. The library
 * inflates header_layout and cards_layout for the section, asks this class for holders and then
 * calls the bind methods. The header gets the title in a bundled font, and each row shows a
 * contestant's name, number and image. The list is held by reference, so changes the owning
 * fragment makes to it appear once the adapter is notified.
 */
package com.braritec.Helper;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.braritec.R;
import com.braritec.adapters.IntroPojo;
import com.squareup.picasso.Picasso;

import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

public class HeaderRecyclerViewSection extends StatelessSection {

    // The list of items in this section.
    private List<IntroPojo> list;

    // The title of this section.
    private String title;

    private static final String TAG = HeaderRecyclerViewSection.class.getSimpleName();
    Context con;

    /**
     * Creates a new section object.
     *
     * @param title             the title of this section.
     * @param list              the list of items in this section.
     */
    public HeaderRecyclerViewSection(String title, List<IntroPojo> list,Context con) {
        super(R.layout.header_layout, R.layout.cards_layout);

        this.list = list;
        this.title = title;
        this.con=con;
    }

    @Override
    public int getContentItemsTotal() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The library passes a position within this section, so list is indexed directly; the cast
        // holds because getItemViewHolder returns an ItemViewHolder.
        ItemViewHolder iHolder = (ItemViewHolder) holder;
        String status=list.get(position).getStatus();
        Log.d(TAG, "onBindItemViewHolder: "+status);
        iHolder.textViewName.setText(list.get(position).getName());
        // Padding is in pixels: 40 px above the name.
        iHolder.textViewName.setPadding(0,40,0,0);
        iHolder.textViewDescription.setText(list.get(position).getNumber());
        // The launcher icon is shown while the contestant image loads.
        Picasso.with(con).load(list.get(position).getImage()).placeholder(R.mipmap.ic_launcher).into(iHolder.imageViewIcon);
        // Rows in these sections never show the call icon.
        iHolder.imgcallIcon.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder hHolder = (HeaderViewHolder) holder;

        hHolder.headerTitle.setText(title);
        Typeface tf = Typeface.createFromAsset(con.getAssets(),"Montserrat-SemiBold.otf");
        hHolder.headerTitle.setTypeface(tf);
    }
}

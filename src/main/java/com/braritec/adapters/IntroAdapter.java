/*
 * Shows a list of IntroPojo items as cards_layout cards in a RecyclerView and passes card clicks
 * to a caller-supplied listener. The yescall string is shared by every view holder: when it is
 * non-empty the adapter is in call mode, so cards show the call icon and the item's number instead
 * of its description. Each holder is built in onCreateViewHolder, and onBindViewHolder fills it
 * through bind.
 */
package com.braritec.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braritec.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class IntroAdapter extends RecyclerView.Adapter<IntroAdapter.MyViewHolder> {
    private List<IntroPojo> dataIntro;
    Context con;
    private OnItemClickListener listener = null;
    /**
     * Must not be null, because the holder constructor calls isEmpty on it directly.
     */
    private String yescall;


    // OnItemClickListener interface
    public interface OnItemClickListener {
        void onItemClick(IntroPojo item);
    }



    public IntroAdapter(List<IntroPojo> data, OnItemClickListener listener,String yescall, Context con) {
        // The list is kept by reference rather than copied, so later changes to the caller's list
        // show up here.
        this.dataIntro = data;
        this.yescall = yescall;
        this.listener = listener;
        this.con = con;

    }

    @Override
    public IntroAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cards_layout, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(view);
        // The font is loaded from assets once per created holder rather than on each bind, and is
        // applied only to the name view.
        Typeface tf = Typeface.createFromAsset(myViewHolder.itemView.getContext().getAssets(),
                "Montserrat-SemiBold.otf"
        );
        myViewHolder.textViewName.setTypeface(tf);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        // A recycled holder is refilled with the item at this position, so bind must reset every
        // view it touches.
        holder.bind(dataIntro.get(listPosition), listener);

    }

    @Override
    public int getItemCount() {
        // The adapter shows one card per list entry, so an empty list shows no cards.
        return dataIntro.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView textViewName;
        TextView textViewDescription;
        ImageView imageViewIcon;
        ImageView imgcallIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.textViewName = itemView.findViewById(R.id.tv_name);
            this.textViewDescription = itemView.findViewById(R.id.tv_descriptiion);
            this.imageViewIcon = itemView.findViewById(R.id.imageView);
            this.imgcallIcon = itemView.findViewById(R.id.callicon);


            // The call icon is shown only when the adapter is in call mode
            if (yescall.isEmpty())
            {
                imgcallIcon.setVisibility(View.GONE);
            }
            else
            {
                imgcallIcon.setVisibility(View.VISIBLE);
            }


        }

        public void bind(final IntroPojo item, final OnItemClickListener listener) {




            textViewName.setText(item.getName());

            if (TextUtils.isEmpty(yescall)) {
                textViewDescription.setText(item.getDesc());
            } else {
                // In call mode the description view shows the item's number.
                textViewDescription.setText(item.getNumber());
            }
            // getImage must not be null. An empty string loads nothing and clears what a recycled
            // holder still shows or is loading.
            if ( ! item.getImage().isEmpty()) {
                Picasso.with(con).load(item.getImage()).placeholder(R.mipmap.ic_launcher).into(imageViewIcon);
            } else {
                Picasso.with(con).cancelRequest(imageViewIcon);
                imageViewIcon.setImageDrawable(null);
            }
            // A new listener is set on each bind, so a recycled card reports the item now bound to
            // it and not an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // With a null listener, clicks are ignored.
                    if (listener != null) {
                        listener.onItemClick(item);

                    }
                }
            });
        }
    }
}

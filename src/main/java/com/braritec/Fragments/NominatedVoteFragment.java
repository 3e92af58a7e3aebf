/*
 * Lists the contestants whose status is "Nominated" and places a phone call to one when it is
 * tapped. onCreateView inflates the shared intro layout, shows the instruction text in a bundled
 * font, loads a banner ad and sets up a vertical list. It then calls nominatedData, which copies
 * matching entries from the static MainActivity.offlineUsersData into the nominated field and
 * binds a fresh IntroAdapter. The adapter reports taps back through onItemClick, which builds a
 * tel: intent from the item's number. refresh lets the host fill the list once the shared data has
 * arrived.
 */
package com.braritec.Fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braritec.Activity.MainActivity;
import com.braritec.R;
import com.braritec.adapters.IntroAdapter;
import com.braritec.adapters.IntroPojo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class NominatedVoteFragment extends Fragment implements IntroAdapter.OnItemClickListener{

    private View mLayout = null;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    List<IntroPojo> nominated = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    TextView instructionmsg;
    private AdView mAdView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayout = inflater.inflate(R.layout.layout_intro, null);
        recyclerView = mLayout.findViewById(R.id.card_recycler_view);
        instructionmsg = mLayout.findViewById(R.id.instructionmsg);
        instructionmsg.setVisibility(View.VISIBLE);
        Typeface tf = Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(), "Montserrat-SemiBold.otf");
        instructionmsg.setTypeface(tf);
        recyclerView.setHasFixedSize(true);
        mAdView = mLayout.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        nominatedData();
        return mLayout;
    }

    private void nominatedData() {
        // Clearing first keeps repeated calls from adding the same entries twice.
        if(nominated!=null && nominated.size()>0) {
            nominated.clear();
        }
        for (int i = 0; i < MainActivity.offlineUsersData.size(); i++) {
            // The match ignores case, so "nominated" or "NOMINATED" also qualify; a null status
            // throws a NullPointerException here.
            if(MainActivity.offlineUsersData.get(i).getStatus().equalsIgnoreCase("Nominated")){
                nominated.add(MainActivity.offlineUsersData.get(i));
            }
        }
        // A new adapter is created on each call instead of notifying the old one, so the list
        // shows the current contents of nominated.
        adapter = new IntroAdapter(nominated,this,"yes",getActivity().getApplicationContext());
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onItemClick(IntroPojo item) {
        // ACTION_CALL dials at once, but only with the CALL_PHONE permission; without it, startActivity
        // would throw a SecurityException, so the dialer opens with the number instead.
        Intent callIntent = new Intent(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
        // For a stored number "12345" the URI is "tel:12345"; the number is used as stored, with
        // no formatting.
        String callUri = "tel:" + item.getNumber();
        callIntent.setData(Uri.parse(callUri));

        startActivity(callIntent);

    }

    public void refresh() {
        // Rebuilds only while the list is still empty, for example when offlineUsersData held no
        // entries at creation time; once filled, this method picks up no later changes to the
        // shared data.
        if(nominated!=null && nominated.size()==0) {
            nominatedData();
        }
    }
}

/*
 * Shows every offline contestant, grouped into three sections with headers by status: Nominated,
 * In the house and Eliminated. onCreateView inflates the intro layout, shows a hint toast, loads a
 * banner ad and sets up a vertical list with dividers. It calls setData only when the static
 * MainActivity.offlineUsersData already holds entries. setData sorts that data into three lists in
 * one pass and hands each list to a HeaderRecyclerViewSection inside a
 * SectionedRecyclerViewAdapter. The sections keep references to these lists, so refresh only
 * redraws them and never sorts the shared data again.
 */
package com.braritec.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.braritec.Activity.MainActivity;
import com.braritec.Helper.HeaderRecyclerViewSection;
import com.braritec.R;
import com.braritec.adapters.IntroPojo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class OfflineVoteFragment extends Fragment {

    private View mLayout = null;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;


    List<IntroPojo> nominated = new ArrayList<>();
    List<IntroPojo> eliminated = new ArrayList<>();
    List<IntroPojo> inhouse = new ArrayList<>();
    private AdView mAdView;
    private SectionedRecyclerViewAdapter sectionAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayout = inflater.inflate(R.layout.layout_intro, null);
        Toast.makeText(getActivity().getApplicationContext(), "Click on Your Favourite Contestant For Offline Voting", Toast.LENGTH_LONG).show();
        recyclerView = mLayout.findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        mAdView = mLayout.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);


        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // With no data yet, no adapter is set and sectionAdapter stays null, so refresh does
        // nothing until the view is created again.
        if(MainActivity.offlineUsersData.size()>0){
            setData();
        }
        return mLayout;
    }

    private void setData() {
        // Emptying the three lists lets setData run again without duplicating contestants.
        if(nominated.size()>0){
            nominated.clear();
        }
        if(inhouse.size()>0){
            inhouse.clear();
        }
        if(eliminated.size()>0){
            eliminated.clear();
        }

        // Statuses are compared ignoring case; an entry whose status matches none of the three
        // strings appears in no section.
        for (int i = 0; i < MainActivity.offlineUsersData.size(); i++) {
            if(MainActivity.offlineUsersData.get(i).getStatus().equalsIgnoreCase("Nominated")){
                nominated.add(MainActivity.offlineUsersData.get(i));
            }
            if(MainActivity.offlineUsersData.get(i).getStatus().equalsIgnoreCase("In the House")){
                inhouse.add(MainActivity.offlineUsersData.get(i));
            }
            if(MainActivity.offlineUsersData.get(i).getStatus().equalsIgnoreCase("ELIMINATED")){
                eliminated.add(MainActivity.offlineUsersData.get(i));
            }
        }

        HeaderRecyclerViewSection nominatedSection = new HeaderRecyclerViewSection("Nominated",nominated, getActivity());
        HeaderRecyclerViewSection inTheHouseSection = new HeaderRecyclerViewSection("In the house", inhouse, getActivity());
        HeaderRecyclerViewSection eliminatedSection = new HeaderRecyclerViewSection("Eliminated", eliminated, getActivity());
        // Sections appear in the order they are added, so Nominated is first and Eliminated last;
        // the header titles are the literal strings passed above, not the status values.
        sectionAdapter = new SectionedRecyclerViewAdapter();
        sectionAdapter.addSection(nominatedSection);
        sectionAdapter.addSection(inTheHouseSection);
        sectionAdapter.addSection(eliminatedSection);


        recyclerView.setAdapter(sectionAdapter);
    }

    public void refresh(){
        if(sectionAdapter!=null){
            sectionAdapter.notifyDataSetChanged();
        }
    }
}

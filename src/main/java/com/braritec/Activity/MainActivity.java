/*
 * Builds the app's single screen. onCreate first fills the static contestant list from the
 * contestants.json asset and records in the static isonline flag whether a network is connected.
 * It then asks for the phone-call permission if it is missing, and only after that attaches a
 * three-page pager, so every fragment the pager creates can read both statics. Each page change
 * asks the Nominated and Offline fragments already held by the fragment manager to refresh.
 * tabSelection lets other code switch pages the same way a swipe does.
 */
package com.braritec.Activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.braritec.Fragments.NominatedVoteFragment;
import com.braritec.Fragments.OfflineVoteFragment;
import com.braritec.Fragments.OnlineVoteFragment;
import com.braritec.R;
import com.braritec.adapters.IntroPojo;
import com.braritec.adapters.UserDataEntity;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's one screen. It loads the contestants shipped in assets, notes whether the network is
 * up, and shows three tabs: 0 Nominated, 1 Offline vote, 2 Online vote.
 */
public class MainActivity extends AppCompatActivity {

    // Read by all three fragments; set here before the pager makes them.
    public static List<IntroPojo> offlineUsersData = new ArrayList<>();
    /**
     * Captured once in each onCreate; nothing in this class updates it when connectivity changes
     * later.
     */
    public static boolean isonline;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This overwrites whatever the list held before onCreate, so callers that want other data
        // must assign it after create and before the pager builds its pages.
        offlineUsersData = loadContestants();
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, and that case counts
        // as offline.
        isonline = network != null && network.isConnected();
        // The Nominated tab places calls with ACTION_CALL.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous with request code 1. The pager below is built whatever
            // the user answers.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        }

        // This array sets both the page count and the titles, so adding a tab means adding an
        // entry here and a branch in getItem.
        final int[] titles = {R.string.tab_nominated, R.string.tab_offline, R.string.tab_online};
        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 or 1 yields OnlineVoteFragment, so getItem relies on
                // getCount keeping positions within 0 to 2.
                if (position == 0) {
                    return new NominatedVoteFragment();
                }
                return position == 1 ? new OfflineVoteFragment() : new OnlineVoteFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only fragments the manager already holds get refresh, and the Online page is
                // never refreshed. A page the pager has not created yet is simply skipped.
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof NominatedVoteFragment) {
                        ((NominatedVoteFragment) fragment).refresh();
                    } else if (fragment instanceof OfflineVoteFragment) {
                        ((OfflineVoteFragment) fragment).refresh();
                    }
                }
            }
        });
    }

    private List<IntroPojo> loadContestants() {
        // Try-with-resources closes the stream even when parsing fails, and the asset is decoded
        // as UTF-8.
        try (Reader reader = new InputStreamReader(getAssets().open("contestants.json"), "UTF-8")) {
            return new Gson().fromJson(reader, UserDataEntity.class).getContestants();
        } catch (IOException e) {
            Log.e("MainActivity", "contestants.json not read", e);
            return new ArrayList<>();
        }
    }

    public void tabSelection(int position) {
        // Selecting a different page fires onPageSelected, which triggers the refreshes registered
        // above.
        viewPager.setCurrentItem(position);
    }
}

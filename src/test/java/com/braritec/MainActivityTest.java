/*
 * Checks that starting MainActivity loads the shipped contestants, reports online, requests the
 * call permission and offers three titled tabs. A second test checks that a later tab change
 * rebuilds the Nominated list only while it is empty and leaves the Offline list without an
 * adapter.
 */
package com.braritec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.braritec.Activity.MainActivity;
import com.braritec.Fragments.NominatedVoteFragment;
import com.braritec.Fragments.OfflineVoteFragment;
import com.braritec.Fragments.OnlineVoteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startLoadsContestantsAndShowsThreeTabs() {
        MainActivity activity = AppScreen.start(null);
        // These expectations are tied to the contestants.json shipped in assets: five entries with
        // Asha Rao first.
        assertEquals(5, MainActivity.offlineUsersData.size());
        assertEquals("Asha Rao", MainActivity.offlineUsersData.get(0).getName());
        // Robolectric's default connectivity service reports a connected network.
        assertTrue(MainActivity.isonline);
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CALL_PHONE));

        ViewPager pager = activity.findViewById(R.id.pager);
        PagerAdapter adapter = pager.getAdapter();
        assertEquals(Arrays.asList("Nominated", "Offline Vote", "Online Vote"), Arrays.asList(
                adapter.getPageTitle(0), adapter.getPageTitle(1), adapter.getPageTitle(2)));

        activity.tabSelection(2);
        AppScreen.idle();
        assertEquals(2, pager.getCurrentItem());
        // The Online page is the farthest from page 0, so it must be created and resumed by the
        // switch.
        assertTrue(AppScreen.fragment(activity, OnlineVoteFragment.class).isResumed());
    }

    // Before any data the Offline list has no adapter; the Nominated list is rebuilt only while empty.
    @Test
    public void tabChangeRefreshesOnlyEmptyLists() {
        // Starting with an empty list makes every page build with no data before the list is
        // swapped.
        MainActivity activity = AppScreen.start(new ArrayList<>());
        MainActivity.offlineUsersData = AppScreen.contestants("A", "Nominated");
        activity.tabSelection(1);
        AppScreen.idle();
        // Only the single nominated contestant A now appears, so the empty Nominated list was
        // rebuilt by the tab change.
        assertEquals(1, AppScreen.list(activity, NominatedVoteFragment.class).getChildCount());
        // Data now exists, but the Offline list still has no adapter after the change.
        assertNull(AppScreen.list(activity, OfflineVoteFragment.class).getAdapter());

        MainActivity.offlineUsersData = AppScreen.contestants("A", "Nominated", "B", "Nominated");
        activity.tabSelection(0);
        AppScreen.idle();
        // The list was no longer empty, so it was not rebuilt and still shows only A instead of A
        // and B.
        assertEquals(1, AppScreen.list(activity, NominatedVoteFragment.class).getChildCount());
    }
}

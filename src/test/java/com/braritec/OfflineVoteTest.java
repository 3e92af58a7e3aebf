/*
 * Checks that the Offline page groups contestants under headers by status, matching the status
 * text without regard to case. It also checks that entering the page shows a toast and that rows
 * there show the number with the call icon hidden.
 */
package com.braritec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braritec.Activity.MainActivity;
import com.braritec.Fragments.OfflineVoteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tall screen qualifier lets the list lay out every row as a child, since getChildCount counts
 * only laid-out rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class OfflineVoteTest {

    @Test
    public void listsEveryKnownStatusUnderItsHeaderInOrderWithEmptySectionsHeaded() {
        // X has the status "Evicted", which does not appear in the expected rows. The Eliminated
        // header is still shown with no rows under it.
        MainActivity activity = AppScreen.start(AppScreen.contestants("X", "Evicted", "H1", "In The House",
                "N", "NOMINATED", "H2", "in the house"));
        activity.tabSelection(1);
        AppScreen.idle();
        assertTrue(ShadowToast.showedToast("Click on Your Favourite Contestant For Offline Voting"));

        RecyclerView list = AppScreen.list(activity, OfflineVoteFragment.class);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView header = row.findViewById(R.id.header_title);
            // Header rows are told apart from contestant rows by having a header_title view.
            if (header != null) {
                rows.add(header.getText().toString());
                continue;
            }
            // Each row is recorded as its name plus the number shown in its description view.
            rows.add(AppScreen.text(row, R.id.tv_name) + " " + AppScreen.text(row, R.id.tv_descriptiion));
            assertEquals(View.GONE, row.findViewById(R.id.callicon).getVisibility());
            assertNotNull(((ImageView) row.findViewById(R.id.imageView)).getDrawable());
        }
        // Sections appear in the order Nominated, In the house, Eliminated, whatever the input
        // order. "in the house" joins "In The House", and both keep their input order.
        assertEquals(Arrays.asList("Nominated", "N 5552", "In the house", "H1 5551", "H2 5553", "Eliminated"), rows);
    }
}

/*
 * Exercises the Online page once the pager has switched to it. The tests check that its button
 * opens an https link and that it has no view when onCreate saw no network. They also check that
 * on weekends a non-cancelable dialog appears once, and its positive button moves the pager to the
 * Offline tab.
 */
package com.braritec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.braritec.Activity.MainActivity;
import com.braritec.Fragments.OnlineVoteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class OnlineVoteTest {

    /**
     * Switching to page 2 makes the pager create and resume the Online fragment.
     */
    private static MainActivity startOnOnlinePage() {
        MainActivity activity = AppScreen.start(null);
        activity.tabSelection(2);
        AppScreen.idle();
        return activity;
    }

    @Test
    public void voteButtonOpensTheVoteLink() {
        MainActivity activity = startOnOnlinePage();
        AppScreen.fragment(activity, OnlineVoteFragment.class).getView().findViewById(R.id.onlineclick).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // Only the scheme is checked, so the exact vote address can change without breaking this
        // test.
        assertEquals("https", link.getData().getScheme());
    }

    @Test
    public void withoutNetworkThePageHasNoView() {
        // The network is removed before the activity starts, so onCreate records offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = startOnOnlinePage();
        assertFalse(MainActivity.isonline);
        // While offline, the Online fragment produces no view at all.
        assertNull(AppScreen.fragment(activity, OnlineVoteFragment.class).getView());
    }

    // The fragment reads the real date, so this checks whichever case today is.
    @Test
    public void weekendDialogShowsOnlyOnSaturdayAndSundayAndLeadsToOfflineVote() {
        MainActivity activity = startOnOnlinePage();
        // The weekday comes from the device clock, matching what the fragment itself reads.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (day != Calendar.SATURDAY && day != Calendar.SUNDAY) {
            // On weekdays no dialog may have been shown.
            assertNull(dialog);
            return;
        }
        assertEquals("Online Vote", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle))
                .getText().toString());
        assertEquals(activity.getString(R.string.alertmsg_online),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // A non-cancelable dialog can be closed only through its button.
        assertFalse(shadowOf(dialog).isCancelable());
        // Making the page visible again must not stack a second dialog, so the shown count stays
        // at one.
        AppScreen.fragment(activity, OnlineVoteFragment.class).setUserVisibleHint(true);
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppScreen.idle();
        assertFalse(dialog.isShowing());
        // Page 1 is the Offline Vote tab.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
    }
}

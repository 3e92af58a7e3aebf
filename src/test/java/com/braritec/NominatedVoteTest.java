/*
 * Covers the Nominated page and the IntroAdapter behind it. The tests check which contestants it
 * lists and what each row shows. They check that a tap opens the dialer without the call
 * permission and places the call with it. They also check how rows look when the adapter is built
 * with a null second argument and an empty third.
 */
package com.braritec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.braritec.Activity.MainActivity;
import com.braritec.Fragments.NominatedVoteFragment;
import com.braritec.adapters.IntroAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NominatedVoteTest {

    @Test
    public void tappingANominatedContestantCallsTheirNumber() {
        MainActivity activity = AppScreen.start(null);
        View page = AppScreen.fragment(activity, NominatedVoteFragment.class).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.instructionmsg).getVisibility());
        RecyclerView list = AppScreen.list(activity, NominatedVoteFragment.class);
        // With the asset data, two contestants are nominated, and the second is expected to be
        // Vikram Das.
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(1);
        assertEquals("Vikram Das", AppScreen.text(row, R.id.tv_name));
        // In this mode the description view shows the contestant's phone number.
        assertEquals("5550100002", AppScreen.text(row, R.id.tv_descriptiion));
        assertEquals(View.VISIBLE, row.findViewById(R.id.callicon).getVisibility());
        // The row's image is loaded from the contestant's image path, so a drawable is set.
        assertNotNull(((ImageView) row.findViewById(R.id.imageView)).getDrawable());

        // Without the permission, the dialer opens with the number.
        row.performClick();
        // Robolectric denies CALL_PHONE by default, so the click falls back to ACTION_DIAL.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100002", dial.getDataString());

        // Once the permission is granted, the same click starts ACTION_CALL with the same tel URI.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row.performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550100002", call.getDataString());
    }

    @Test
    public void statusMatchIgnoresCaseOnly() {
        // The statuses differ in case and one has a trailing space. That lets the test show the
        // match ignores case but does not trim.
        MainActivity activity = AppScreen.start(AppScreen.contestants(
                "A", "NOMINATED", "B", "nominated", "C", "Nominated ", "D", "In the house"));
        RecyclerView list = AppScreen.list(activity, NominatedVoteFragment.class);
        // Only A and B match, and they keep their input order. "Nominated " with a space and "In
        // the house" are left out.
        assertEquals(2, list.getChildCount());
        assertEquals("A", AppScreen.text(list.getChildAt(0), R.id.tv_name));
        assertEquals("B", AppScreen.text(list.getChildAt(1), R.id.tv_name));
    }

    @Test
    public void plainModeShowsDescriptionWithoutCallIconOrImage() {
        // The first contestant has an empty image and the second has no desc or number, so those
        // fields stay null after parsing.
        IntroAdapter adapter = new IntroAdapter(AppScreen.parse(
                "{name: 'A', desc: 'Singer', number: '555', image: ''},"
                        + "{name: 'B', image: 'file:///android_asset/contestant.png'}"), null, "", RuntimeEnvironment.getApplication());
        IntroAdapter.MyViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // The holder is recycled from a row with an image.
        adapter.onBindViewHolder(holder, 1);
        adapter.onBindViewHolder(holder, 0);
        AppScreen.idle();

        assertEquals("Singer", AppScreen.text(holder.itemView, R.id.tv_descriptiion));
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.callicon).getVisibility());
        // An empty image path leaves no drawable, so the one from the earlier bind was removed.
        assertNull(((ImageView) holder.itemView.findViewById(R.id.imageView)).getDrawable());
        // Nothing is asserted here; the click only has to complete without an exception.
        holder.itemView.performClick();
    }
}

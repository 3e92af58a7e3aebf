/*
 * Test helpers that build contestant lists from JSON text and start MainActivity under
 * Robolectric. Replacement data can be injected between create and start. Other helpers drain the
 * main looper and look up a page's fragment, its list and the text of a row's views.
 */
package com.braritec;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braritec.Activity.MainActivity;
import com.braritec.adapters.IntroPojo;
import com.braritec.adapters.UserDataEntity;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Starts MainActivity as the app does, optionally swapping the shipped contestants first. */
final class AppScreen {

    static List<IntroPojo> parse(String contestantsJson) {
        // Gson's default lenient reader accepts the unquoted keys and single quotes used in these
        // strings. The items are wrapped in an object with a contestants array, so an empty string
        // gives an empty list.
        return new Gson().fromJson("{contestants: [" + contestantsJson + "]}", UserDataEntity.class).getContestants();
    }

    /** Pairs of name and status; the number is 555 and the place in the list. */
    static List<IntroPojo> contestants(String... nameAndStatus) {
        StringBuilder json = new StringBuilder();
        // The index steps by two, so an odd argument count reads past the end and throws. For
        // example, the pairs A/Nominated and B/Evicted get the numbers 5550 and 5551, because i/2
        // gives 0 and then 1.
        for (int i = 0; i < nameAndStatus.length; i += 2) {
            json.append(i == 0 ? "" : ",").append("{name: '").append(nameAndStatus[i]).append("', status: '")
                    .append(nameAndStatus[i + 1]).append("', number: '555").append(i / 2)
                    .append("', image: 'file:///android_asset/contestant.png'}");
        }
        return parse(json.toString());
    }

    // The pager makes its fragments at the first layout, after onCreate has loaded the assets.
    static MainActivity start(List<IntroPojo> data) {
        // create() already runs onCreate, which loads the asset. Assigning afterwards makes the
        // pages built at the first layout see the injected list, while null keeps the asset data.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        if (data != null) {
            MainActivity.offlineUsersData = data;
        }
        MainActivity activity = controller.start().postCreate(null).resume().visible().get();
        // Running the looper's posted work lets the pager lay out and create its first pages
        // before the caller inspects them.
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Fragment> T fragment(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Null means the pager has not created a page of that type.
        return null;
    }

    static RecyclerView list(MainActivity activity, Class<? extends Fragment> page) {
        // Throws if that page does not exist yet or has no view.
        return fragment(activity, page).getView().findViewById(R.id.card_recycler_view);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

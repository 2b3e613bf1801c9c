package com.telvorix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * The host's part: starts the launcher activity and runs the main thread while the app's own
 * threads fetch.
 */
final class Host {
    static MainActivity start() {
        // setup runs create, start, resume and makes the activity visible, so the first fragment
        // is added and laid out.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until the condition holds; false after 20 s. */
    static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // The main looper runs only when idled here, so results posted by the app's threads
            // arrive at this point.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return true;
            if (System.currentTimeMillis() > end)
                return false;
            // The pause lets the fetching threads progress between passes.
            Thread.sleep(20);
        }
    }

    /** The category rows that the screen shows. */
    static List<String> rows(MainActivity activity) {
        ListView list = activity.findViewById(R.id.llChooseCategoryList);
        List<String> rows = new ArrayList<>();
        // Only laid-out children are read, so rows below the visible area are not listed. No list
        // gives no rows.
        for (int i = 0; list != null && i < list.getChildCount(); i++)
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tvChooseCategoryName)).getText().toString());
        return rows;
    }

    static boolean loaded(MainActivity activity) {
        ListView list = activity.findViewById(R.id.llChooseCategoryList);
        // Any adapter, even an empty one, counts as loaded.
        return list != null && list.getAdapter() != null;
    }
}

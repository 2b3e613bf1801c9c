/*
 * Checks against a running Parse server that starting the app raises the Total_Views counter of
 * the Postcards analytics record by exactly one.
 */
package com.telvorix;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /** Total_Views of the Postcards record, read from the Parse server with the master key. */
    private static int totalViews() throws Exception {
        URLConnection connection = new URL("http://127.0.0.1:1337/parse/classes/Analytics/Postcards").openConnection();
        connection.setRequestProperty("X-Parse-Application-Id", "telvorix-vet");
        connection.setRequestProperty("X-Parse-Master-Key", "telvorix-master");
        try (InputStream in = connection.getInputStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body; optInt gives 0 when the field is absent.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).optInt("Total_Views");
        }
    }

    @Test
    public void showingTheCategoryScreenCountsOneView() throws Exception {
        int before = totalViews();
        Host.start();
        // Polls because the increment is saved in the background; a read error becomes an
        // AssertionError because the supplier cannot throw checked exceptions.
        Host.runUntil(() -> {
            try {
                return totalViews() > before;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // runUntil's result is ignored, so a timeout fails here; an exact match also catches a
        // counter that rose by two or more.
        assertEquals(before + 1, totalViews());
    }
}

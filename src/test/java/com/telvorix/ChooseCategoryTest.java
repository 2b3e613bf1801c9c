/*
 * Starts MainActivity through Host and checks the category screen in three cases. A normal load
 * lists each category once, in the order the categories are first met. An offline start shows no
 * dialog and no rows. A failed fetch, or a response without catalogue data, still ends with an
 * adapter set, no rows and no dialog left showing.
 */
package com.telvorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.telvorix.constants.Constants;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChooseCategoryTest {
    @Test
    public void startShowsEachCategoryOnceInFirstSeenOrder() throws Exception {
        MainActivity activity = Host.start();
        assertTrue(Host.runUntil(() -> Host.loaded(activity)));
        assertEquals(Arrays.asList("Dogs", "Cats", "Birds"), Host.rows(activity));
        // A non-null latest dialog means one was shown during loading, and it must be closed by
        // the end.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offlineFetchesNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes Utils.isOnline return false.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = Host.start();
        // No dialog at all shows that loading never started.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Collections.emptyList(), Host.rows(activity));
    }

    @Test
    public void failedFetchOrCatalogueWithoutDataEndsInEmptyList() throws Exception {
        // The first URL cannot be fetched; the second answers with JSON that holds no categories.
        // Both must end in an empty list.
        for (String url : new String[]{"http://127.0.0.1:8765/missing.json", "http://127.0.0.1:1337/parse/health"}) {
            // Constants is static, so this replaces the value VetApplication set, for the activity
            // started next.
            Constants.PET_PIX_URL = url;
            MainActivity activity = Host.start();
            assertTrue(url, Host.runUntil(() -> Host.loaded(activity)));
            assertEquals(url, Collections.emptyList(), Host.rows(activity));
            assertFalse(url, ShadowDialog.getLatestDialog().isShowing());
        }
    }
}

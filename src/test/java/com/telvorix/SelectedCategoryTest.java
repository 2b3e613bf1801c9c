/*
 * Walks both screens in one run. After the category list loads, tapping the first row must put
 * SelectedCategory in llMain, and its gallery must hold that category's two templates in order.
 * The back button must then restore ChooseCategory, reloaded with the same three rows.
 */
package com.telvorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Adapter;
import android.widget.Gallery;
import android.widget.ListView;

import com.telvorix.fragment.ChooseCategory;
import com.telvorix.fragment.SelectedCategory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectedCategoryTest {
    @Test
    public void tappingACategoryShowsItsTemplatesAndBackShowsTheList() throws Exception {
        MainActivity activity = Host.start();
        assertTrue(Host.runUntil(() -> Host.loaded(activity)));
        ListView list = activity.findViewById(R.id.llChooseCategoryList);
        // The first row is Dogs, per the order checked in ChooseCategoryTest, so the templates
        // below are that category's.
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The fragment transaction commits through the main looper, so the looper is drained
        // before the fragment is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.llMain) instanceof SelectedCategory);

        // The gallery's items are the template maps themselves, so each name is read with
        // TAG_TEMPLATENAME.
        Adapter gallery = ((Gallery) activity.findViewById(R.id.gSelectedCategory)).getAdapter();
        List<String> templates = new ArrayList<>();
        for (int i = 0; i < gallery.getCount(); i++)
            templates.add(((HashMap<?, ?>) gallery.getItem(i)).get(ChooseCategory.TAG_TEMPLATENAME).toString());
        assertEquals(Arrays.asList("Birthday Pup", "Holiday Hound"), templates);

        activity.findViewById(R.id.btnSelectedCategoryBackToGallery).performClick();
        // The new ChooseCategory fetches its list again, so the test waits for the adapter as it
        // did at start.
        assertTrue(Host.runUntil(() -> Host.loaded(activity)));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.llMain) instanceof ChooseCategory);
        assertEquals(Arrays.asList("Dogs", "Cats", "Birds"), Host.rows(activity));
    }
}

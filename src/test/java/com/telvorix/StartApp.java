/*
 * Runs the app under Robolectric with native graphics, so drawing the window produces real pixels.
 * Loading the list is awaited, one category can be opened by its row text, and the result is
 * printed and saved as an image. Each step works on whatever screen is current, so the picture
 * shows the list or the opened category.
 */
package com.telvorix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Gallery;
import android.widget.ListView;

import com.telvorix.fragment.ChooseCategory;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: the start example (bin/start). Launches MainActivity as the app's host, prints the
 * category rows, taps the category named by -Dcategory when given, and writes the screen to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Host.start();
        // A timeout is reported but not fatal, so the rows, possibly empty, are still printed and
        // the screen is still written.
        if (!Host.runUntil(() -> Host.loaded(activity)))
            System.out.println("The category list did not load.");
        List<String> rows = Host.rows(activity);
        System.out.println("Categories: " + rows);

        // The empty default means the property was not given; then only the list is shown and
        // saved.
        String category = System.getProperty("category", "");
        if (!category.isEmpty()) {
            // Matching uses the exact row text: -Dcategory=Cats gives position 1 when the rows are
            // [Dogs, Cats, Birds].
            int position = rows.indexOf(category);
            if (position < 0)
                throw new IllegalArgumentException("No category " + category + " in " + rows);
            ListView list = activity.findViewById(R.id.llChooseCategoryList);
            // The position is also passed as the id, matching CategoryAdapter.getItemId.
            list.performItemClick(list.getChildAt(position), position, position);
            // Lets the pictures arrive.
            long end = System.currentTimeMillis() + 3000;
            // The condition depends only on the clock, so the main looper runs for about three
            // seconds while posted picture results arrive.
            Host.runUntil(() -> System.currentTimeMillis() > end);
            Gallery gallery = activity.findViewById(R.id.gSelectedCategory);
            List<Object> templates = new ArrayList<>();
            for (int i = 0; i < gallery.getCount(); i++)
                templates.add(((HashMap<?, ?>) gallery.getItemAtPosition(i)).get(ChooseCategory.TAG_TEMPLATENAME));
            System.out.println(category + " templates: " + templates + "; showing "
                    + ((HashMap<?, ?>) gallery.getSelectedItem()).get(ChooseCategory.TAG_TEMPLATENAME));
        }

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }
}

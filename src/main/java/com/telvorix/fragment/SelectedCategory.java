/*
 * Shows the templates of the category chosen earlier, read each time from the static
 * ChooseCategory.selectedCategoryList: a gallery of thumbnails and the full picture of whichever
 * entry the gallery selects. Both kinds of picture go through showPicture, which serves decoded
 * bitmaps from a cache keyed by URL or downloads them, one new thread per miss, and posts each
 * result back to the main thread. The back button replaces this fragment with a new
 * ChooseCategory.
 */
package com.telvorix.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.telvorix.R;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

/**
 * Templates of the category chosen in ChooseCategory: their thumbnails in a gallery, and the full
 * picture of the one picked there.
 */
public class SelectedCategory extends Fragment implements
        AdapterView.OnItemSelectedListener, View.OnClickListener {
    private ImageView ivSelectedCategoryImage;
    /**
     * Only the main thread reads and writes this map: lookups happen in showPicture, and inserts
     * happen in runnables posted to the handler. It therefore needs no locking.
     */
    private HashMap<String, Bitmap> pictures = new HashMap<String, Bitmap>();
    /**
     * Pictures are fetched on their own threads and handed to the main thread through this.
     */
    private Handler handler = new Handler();

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.selected_category, container, false);
        Gallery gSelectedCategory = v.findViewById(R.id.gSelectedCategory);
        // The adapter reads the static list on every call, so that list must already be filled
        // when this view is created.
        gSelectedCategory.setAdapter(new TemplateAdapter(inflater));
        gSelectedCategory.setOnItemSelectedListener(this);
        ivSelectedCategoryImage = v.findViewById(R.id.ivSelectedCategoryImage);
        v.findViewById(R.id.btnSelectedCategoryBackToGallery).setOnClickListener(this);
        return v;
    }

    /**
     * Gallery positions index selectedCategoryList directly, as in TemplateAdapter, so the large
     * image follows the selected thumbnail's entry.
     */
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        showPicture(ChooseCategory.selectedCategoryList.get(position).get(ChooseCategory.TAG_IMAGEPATH),
                ivSelectedCategoryImage);
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Back to gallery: the category list again.
     */
    public void onClick(View v) {
        // replace removes this fragment and its picture cache from llMain; no back-stack entry is
        // added, so the system back key does not return here.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.llMain, new ChooseCategory()).commit();
    }

    /**
     * Shows the placeholder until the picture at url arrives; the view shows only the picture that
     * was asked of it last.
     */
    private void showPicture(final String url, final ImageView iv) {
        // The tag records the URL this view asked for last, which lets the posted result below
        // tell whether the view still wants it.
        iv.setTag(url);
        // A cache hit is shown at once, and no thread is started.
        if (pictures.containsKey(url)) {
            iv.setImageBitmap(pictures.get(url));
            return;
        }
        iv.setImageResource(R.drawable.loading);
        new Thread(new Runnable() {
            public void run() {
                Bitmap fetched = null;
                try {
                    // Closing in finally releases the stream even when decoding throws.
                    InputStream in = new URL(url).openStream();
                    try {
                        // decodeStream gives null for bytes it cannot decode, and that null is
                        // handled like a failed fetch.
                        fetched = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                } catch (Exception e) {
                    // On any failure fetched stays null, the view keeps the loading image and
                    // nothing is cached, so the next request for this URL downloads again.
                    e.printStackTrace();
                }
                final Bitmap bitmap = fetched;
                // The cache and the view are touched only from the main thread, through this
                // handler.
                handler.post(new Runnable() {
                    public void run() {
                        if (bitmap == null)
                            return;
                        pictures.put(url, bitmap);
                        // Example: a recycled cell asked for A and then B has tag B; when A
                        // arrives late it is only cached, and B still shows when it lands.
                        if (url.equals(iv.getTag()))
                            iv.setImageBitmap(bitmap);
                    }
                });
            }
        }).start();
    }

    private class TemplateAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        TemplateAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        public int getCount() {
            return ChooseCategory.selectedCategoryList.size();
        }

        public Object getItem(int position) {
            return ChooseCategory.selectedCategoryList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = inflater.inflate(R.layout.gallery_inflater, parent, false);
            // A cell shows the entry's thumbnail URL, while onItemSelected shows the same entry's
            // full image URL.
            showPicture(ChooseCategory.selectedCategoryList.get(position).get(ChooseCategory.TAG_THUMB_IMAGEPATH),
                    convertView.findViewById(R.id.ivGalleryInflater));
            return convertView;
        }
    }
}

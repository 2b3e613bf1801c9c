/*
 * Supplies a list view with one text row per category name, reusing recycled row views.
 */
package com.telvorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvorix.R;

import java.util.ArrayList;

/**
 * One row a category name.
 */
public class CategoryAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied, so the caller's later edits to the list appear once the view
     * asks for rows again.
     */
    private ArrayList<String> names;

    public CategoryAdapter(Context context, ArrayList<String> names) {
        inflater = LayoutInflater.from(context);
        this.names = names;
    }

    public int getCount() {
        return names.size();
    }

    public Object getItem(int position) {
        return names.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so an id names a row only while the list keeps its
        // order.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is offered; a recycled row just has its text
        // replaced.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.choose_category_inflater, parent, false);
        ((TextView) convertView.findViewById(R.id.tvChooseCategoryName)).setText(names.get(position));
        return convertView;
    }
}

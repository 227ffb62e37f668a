/*
 * Supplies font previews for an AdapterView. Each cell shows "Abc" in a typeface loaded from the
 * asset path "Font/" plus the item's file name, is tagged with that file name, and spans one fifth
 * of the parent's width by its full height.
 */
package com.dradevik.appname.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradevik.appname.R;

public class AdapterFont extends BaseAdapter {
    Activity context;
    private String[] items;
    private LayoutInflater inflater;

    public AdapterFont(Activity activity, String[] items) {
        context = activity;
        this.items = items;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.items.length;
    }

    /**
     * Returns null for every position, and getItemId returns 0, so the font file name is available
     * only from the array or the TextView tag.
     */
    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.font_item, null);

        }
        TextView txtFont = view.findViewById(R.id.itemfont);
        try {
            // The typeface is created from assets on every getView call, recycled views included.
            // If the asset cannot be loaded, the catch returns the view with the text and tag left
            // from its previous use.
            txtFont.setTypeface(Typeface.createFromAsset(context.getAssets(), "Font/" + this.items[i]));
            txtFont.setTag(this.items[i]);
            txtFont.setText("Abc");
            // For example, a parent 1000 px wide and 150 px tall gives cells of 200×150, so five
            // fit across.
            txtFont.setLayoutParams(new RelativeLayout.LayoutParams(viewGroup.getWidth() / 5, viewGroup.getHeight()));
            return view;
        } catch (Exception e) {
            return view;
        }
    }
}

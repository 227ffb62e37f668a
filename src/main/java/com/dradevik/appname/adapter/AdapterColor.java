/*
 * Supplies square color swatch views for an AdapterView from an array of color ints. Each swatch
 * and its selector overlay are sized to the parent's current height. Each swatch is also tagged
 * with its color as a decimal string; for example, opaque red 0xFFFF0000 becomes "-65536".
 */
package com.dradevik.appname.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dradevik.appname.R;

public class AdapterColor extends BaseAdapter {
    Activity context;
    private LayoutInflater inflater;
    private int[] items;

    public AdapterColor(Activity activity, int[] items) {
        this.context = activity;
        this.items = items;

        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.items.length;
    }

    public Object getItem(int i) {
        // Returns null here, and getItemId returns 0, for every position, so a color can be read
        // back only from the view tag or from the array.
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(R.layout.custom_color_view, null);
        }
        ImageView imageView = view.findViewById(R.id.itmcolor);
        ImageView selectorView = view.findViewById(R.id.itmcolorselector);
        // Drops any drawable left on a recycled view before the solid color is applied.
        imageView.setBackground(null);
        imageView.setBackgroundColor(this.items[i]);
        imageView.setTag("" + this.items[i]);
        try {
            // The parent's height is used as both width and height. A parent that has not been
            // laid out yet reports 0, which gives zero-size swatches.
            int height = viewGroup.getHeight();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(height, height);
            imageView.setLayoutParams(layoutParams);
            selectorView.setLayoutParams(layoutParams);
            return view;
        } catch (Exception e) {
            // On failure the view is still returned with its color and tag set, only without the
            // square sizing.
            Log.e("COLOR ERROR", e.toString());
            return view;
        }
    }
}

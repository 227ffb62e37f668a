/*
 * Feeds a RecyclerView with square overlay thumbnails, loaded through the Universal Image Loader
 * singleton, with one index drawn as selected. The caller supplies that index through setSelection
 * and gets taps by position through the listener from setOnMyClickListner. The adapter never
 * refreshes itself, so a selection change shows only once items are rebound. The item side is the
 * RecyclerView height, recorded each time a holder is created.
 */
package com.dradevik.appname.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dradevik.appname.R;

import java.util.List;

public class AdapterOverlays extends RecyclerView.Adapter<AdapterOverlays.MyViewHolder> {
    Activity context;
    /**
     * Side of each square item in pixels. It stays 0 until onCreateViewHolder copies the parent
     * height.
     */
    int height = 0;
    private MyOnClickListener mOnClickListener;
    private List<Overlays> listOverlay;
    /**
     * Index that shows the marker. Its default of 0 marks the first overlay until setSelection is
     * called.
     */
    int position = 0;
    /**
     * Resetting the view before loading keeps a recycled holder from briefly showing another
     * overlay. Subsampling by powers of two and 2-byte ARGB_4444 pixels reduce the memory used by
     * the thumbnails.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.ARGB_4444).build();

    public interface MyOnClickListener {
        void onClick(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivBackground;
        public ImageView ivImage;
        public RelativeLayout rl_item;

        public MyViewHolder(View view) {
            super(view);
            this.rl_item = view.findViewById(R.id.rl_item);
            this.ivImage = view.findViewById(R.id.ivImage);
            this.ivBackground = view.findViewById(R.id.ivBackground);
        }
    }

    public AdapterOverlays(Activity activity, List<Overlays> list) {
        this.context = activity;
        this.listOverlay = list;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(this.context).inflate(R.layout.custom_data_view_2, viewGroup, false));
        this.height = viewGroup.getHeight();
        return myViewHolder;
    }

    public void setSelection(int i) {
        // Nothing is redrawn here. The new marker appears only when affected items are bound
        // again.
        this.position = i;
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        ImageLoader.getInstance().displayImage(this.listOverlay.get(i).getImagePath(), myViewHolder.ivImage, this.options);
        myViewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The position is fixed when the item is bound, so it is the index from the last
                // bind.
                AdapterOverlays.this.mOnClickListener.onClick(i);
            }
        });
        // Both branches are needed because a recycled holder keeps the visibility set by its
        // previous bind.
        if (this.position == i) {
            myViewHolder.ivBackground.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.ivBackground.setVisibility(View.GONE);
        }
        // Every item is height × height, for example 120×120 inside a 120 px tall list.
        myViewHolder.rl_item.setLayoutParams(new RelativeLayout.LayoutParams(this.height, this.height));
    }

    public int getItemCount() {
        return this.listOverlay.size();
    }

    public void setOnMyClickListner(MyOnClickListener myOnClickListener) {
        this.mOnClickListener = myOnClickListener;
    }
}

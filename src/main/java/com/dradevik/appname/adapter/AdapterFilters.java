/*
 * Feeds a RecyclerView with square filter thumbnails, loaded through the Universal Image Loader
 * singleton, and marks one position as selected. The caller sets that position with setSelection
 * and registers a tap listener with setOnMyClickListner. The adapter only draws the marker and
 * reports taps by index, and it never refreshes itself after a selection change. The item side
 * comes from the RecyclerView's height, captured whenever a holder is created.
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

public class AdapterFilters extends RecyclerView.Adapter<AdapterFilters.MyViewHolder> {
    Activity context;
    /**
     * Square item side in pixels, copied from the parent height in onCreateViewHolder. It is 0
     * until the first holder exists.
     */
    int height = 0;
    private MyOnClickListener mOnClickListener;
    private List<Filter> listFilter;
    /**
     * Selected index. It starts at 0, so the first filter shows the marker before any selection is
     * made.
     */
    int position = 0;
    /**
     * Clears the view before each load so a recycled holder does not show its previous thumbnail,
     * and caches in memory and on disk. Power-of-two subsampling and ARGB_4444 (2 bytes per pixel
     * instead of 4 for ARGB_8888) keep the thumbnail bitmaps small.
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

    public AdapterFilters(Activity activity, List<Filter> list) {
        this.context = activity;
        this.listFilter = list;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(this.context).inflate(R.layout.custom_data_view_2, viewGroup, false));
        this.height = viewGroup.getHeight();
        return myViewHolder;
    }

    public void setSelection(int i) {
        // Only stores the index. Views that are already bound keep their old marker until they are
        // rebound, for example after notifyDataSetChanged.
        this.position = i;
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        ImageLoader.getInstance().displayImage(this.listFilter.get(i).getImagePath(), myViewHolder.ivImage, this.options);
        myViewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Reports the index captured at bind time, not a position looked up at click time.
                AdapterFilters.this.mOnClickListener.onClick(i);
            }
        });
        // ivBackground is the selection marker. The GONE branch matters because recycled holders
        // may still show the marker from an earlier bind.
        if (this.position == i) {
            myViewHolder.ivBackground.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.ivBackground.setVisibility(View.GONE);
        }
        myViewHolder.rl_item.setLayoutParams(new RelativeLayout.LayoutParams(this.height, this.height));
    }

    public int getItemCount() {
        return this.listFilter.size();
    }

    public void setOnMyClickListner(MyOnClickListener myOnClickListener) {
        this.mOnClickListener = myOnClickListener;
    }
}

/*
 * Feeds a RecyclerView with square sticker thumbnails loaded through the Universal Image Loader
 * singleton, with no selection state. Each item is as wide as the RecyclerView is tall, and a tap
 * on the image reports its index to the listener set through setOnMyClickListner.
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

public class AdapterSticker extends RecyclerView.Adapter<AdapterSticker.MyViewHolder> {
    Activity context;
    /**
     * Square side in pixels, recorded from the parent height each time a holder is created; 0
     * before that.
     */
    int height = 0;
    private MyOnClickListener mOnClickListener;
    private List<Sticker> listSticker;
    /**
     * Resetting before loading prevents a recycled item from showing the previous sticker while
     * the new one loads. Memory and disk caching avoid reloading on scroll, and power-of-two
     * subsampling with ARGB_4444 keeps each decoded bitmap at half the size of ARGB_8888.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.ARGB_4444).build();

    public interface MyOnClickListener {
        void onClick(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage;
        public RelativeLayout rl_item;

        public MyViewHolder(View view) {
            super(view);
            this.rl_item = view.findViewById(R.id.rl_item);
            this.ivImage = view.findViewById(R.id.ivImage);
        }
    }

    public AdapterSticker(Activity activity, List<Sticker> list) {
        this.context = activity;
        this.listSticker = list;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(this.context).inflate(R.layout.custom_data_view_1, viewGroup, false));
        this.height = viewGroup.getHeight();
        return myViewHolder;
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        ImageLoader.getInstance().displayImage(this.listSticker.get(i).getImagePath(), myViewHolder.ivImage, this.options);
        myViewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The index is the one captured when this holder was last bound.
                AdapterSticker.this.mOnClickListener.onClick(i);
            }
        });
        // Uses the height recorded in onCreateViewHolder. For example, a 150 px tall strip gives
        // 150×150 items.
        myViewHolder.rl_item.setLayoutParams(new RelativeLayout.LayoutParams(this.height, this.height));
    }

    public int getItemCount() {
        return this.listSticker.size();
    }

    public void setOnMyClickListner(MyOnClickListener myOnClickListener) {
        this.mOnClickListener = myOnClickListener;
    }
}

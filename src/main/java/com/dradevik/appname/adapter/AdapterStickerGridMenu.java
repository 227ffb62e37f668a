/*
 * Shows stickers in a RecyclerView grid and reports taps by adapter position. The constructor
 * builds display options, sets them as the defaults of an image loader configuration, and calls
 * init on the shared Universal Image Loader singleton with it. Content comes only from
 * addStickers, which replaces the adapter's list and refreshes every item. Taps go to the listener
 * from setListener and are ignored while none is set.
 */
package com.dradevik.appname.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dradevik.appname.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterStickerGridMenu extends RecyclerView.Adapter<AdapterStickerGridMenu.MyHolder> {
    Context context;
    ImageLoaderConfiguration imageLoaderConfiguration;
    /**
     * The adapter owns this list. addStickers copies entries into it, so later changes to the
     * caller's list do not show until addStickers runs again.
     */
    List<Sticker> listStickers = new ArrayList<>();
    ImageLoader imageLoader;
    DisplayImageOptions options;
    SetClickListner setClickListner;

    public interface SetClickListner {
        void onStickerSelected(int position);
    }

    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgSticker;

        public MyHolder(View view) {
            super(view);
            this.imgSticker = view.findViewById(R.id.imgSticker);
            view.setOnClickListener(this);
        }

        public void onClick(View view) {
            if (AdapterStickerGridMenu.this.setClickListner != null) {
                // getAdapterPosition reads the holder's current position at tap time rather than
                // one captured at bind time.
                AdapterStickerGridMenu.this.setClickListner.onStickerSelected(getAdapterPosition());
            }
        }
    }

    public AdapterStickerGridMenu(Context context) {
        this.context = context;
        // Clears the view before loading, caches in memory and on disk, and decodes with
        // power-of-two subsampling into ARGB_4444 bitmaps.
        this.options = new DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.ARGB_4444).build();
        this.imageLoaderConfiguration = new ImageLoaderConfiguration.Builder(context).defaultDisplayImageOptions(this.options).build();
        this.imageLoader = ImageLoader.getInstance();
        this.imageLoader.init(this.imageLoaderConfiguration);
    }

    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(this.context).inflate(R.layout.item_sticker_grid_layout, viewGroup, false));
    }

    public void onBindViewHolder(MyHolder myHolder, int i) {
        // No options are passed here. The constructor registered its options as the
        // configuration's defaults.
        this.imageLoader.displayImage(this.listStickers.get(i).getImagePath(), myHolder.imgSticker);
    }

    public int getItemCount() {
        return this.listStickers.size();
    }

    public void addStickers(List<Sticker> list) {
        // Clearing before adding makes this a full replacement; an empty list leaves the grid
        // empty.
        this.listStickers.clear();
        this.listStickers.addAll(list);
        // Rebinds every cell, since the whole content may have changed.
        notifyDataSetChanged();
    }

    public void setListener(SetClickListner setClickListner) {
        this.setClickListner = setClickListner;
    }
}

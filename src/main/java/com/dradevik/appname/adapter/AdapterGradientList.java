/*
 * Supplies square swatches for gradient images, listed as Sticker entries, using the same swatch
 * layout as plain colors. The constructor calls init on the shared Universal Image Loader
 * singleton with its own configuration. It then clears that singleton's disk and memory caches,
 * which affects every other adapter that displays through the same singleton. getView loads each
 * entry's image path into the swatch and sizes it to the parent's height.
 */
package com.dradevik.appname.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.dradevik.appname.R;

import java.util.List;

public class AdapterGradientList extends BaseAdapter {
    Context context;
    ImageLoader imageLoader;
    LayoutInflater layoutInflater;
    List<Sticker> gradientList;

    public AdapterGradientList(Context context, List<Sticker> gradientList) {
        this.context = context;
        this.gradientList = gradientList;

        this.layoutInflater = LayoutInflater.from(context);
        // Sets loader thread priority 3 and keeps one cached size per image in memory. Disk files
        // get MD5-derived names in a cache of 50 × 1024 × 1024 = 52,428,800 bytes, tasks run
        // first-in first-out, and debug logs are written.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context).threadPriority(3).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheSize(50 * 1024 * 1024).tasksProcessingOrder(QueueProcessingType.FIFO).writeDebugLogs().build();
        this.imageLoader = ImageLoader.getInstance();
        this.imageLoader.init(configuration);
        // Runs on every construction, so each new adapter starts with empty caches for all images,
        // not only gradients.
        this.imageLoader.clearDiskCache();
        this.imageLoader.clearMemoryCache();
    }

    public int getCount() {
        return this.gradientList.size();
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.layoutInflater.inflate(R.layout.custom_color_view, null);
        }
        ImageView imageView = view.findViewById(R.id.itmcolor);
        ImageView selectorView = view.findViewById(R.id.itmcolorselector);
        // No per-call options are passed, so the loader's default display options apply.
        this.imageLoader.displayImage(this.gradientList.get(i).getImagePath(), imageView);
        try {
            int height = viewGroup.getHeight();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(height, height);
            imageView.setLayoutParams(layoutParams);
            selectorView.setLayoutParams(layoutParams);
            // As in the color swatches, the parent height sets the square side, and a parent not
            // yet laid out gives a size of 0.
            return view;
        } catch (Exception e) {
            Log.e("COLOR ERROR", e.toString());
            return view;
        }
    }
}

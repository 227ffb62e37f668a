// Stand-in for the maker's application library (not served here). The banner is plain: it adds
// no ad to the layout and its listener is never called. More apps, like and rate open their pages.
package com.ais.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

public class AdApplication extends Application {

    public interface AdLoadedListener {
        void onAdLoaded(boolean loaded);
    }

    AdLoadedListener adLoadedListener;

    public void setAdToLayout(LinearLayout adLayout, Context context) {
    }

    public void setOnAdLoadedListener(AdLoadedListener listener) {
        adLoadedListener = listener;
    }

    public void destroy() {
    }

    /** Searches the store for the apps whose ids share this app's prefix (the maker's). */
    public void showMoreApps(Context context) {
        String pkg = context.getPackageName();
        open(context, "market://search?q=" + pkg.substring(0, pkg.lastIndexOf('.')));
    }

    /** Shares this app's store page on Facebook. */
    public void likeOnFacebook(Context context) {
        open(context, "https://www.facebook.com/sharer/sharer.php?u=https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    public void rateApp(Context context) {
        open(context, "market://details?id=" + context.getPackageName());
    }

    private void open(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

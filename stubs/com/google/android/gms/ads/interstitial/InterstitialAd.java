// Stand-in for the ad service's interstitial (not served here): a load fills only with the ad
// that a test has set; otherwise the callback hears of a failed load and no ad exists to show.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    // Set only by a test's own call.
    public static InterstitialAd filled;

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        if (filled != null) {
            callback.onAdLoaded(filled);
        } else {
            callback.onAdFailedToLoad(new LoadAdError());
        }
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}

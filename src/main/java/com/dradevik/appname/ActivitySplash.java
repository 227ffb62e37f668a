/*
 * Shows the splash layout, starts loading an interstitial ad, and after a fixed 2000 ms delay
 * either shows the ad or moves straight to ActivityHome. The load callback and the delayed
 * runnable share the mInterstitialAd field, so the runnable sees an ad only if loading finished
 * within the delay. When an ad is shown, its full-screen callback takes over navigation and
 * finishes the splash.
 */
package com.dradevik.appname;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.arthisoftlib.ArthisoftActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ActivitySplash extends ArthisoftActivity {
    /**
     * Stays null until onAdLoaded stores an ad and is set back to null on load failure. The
     * runnable's null check therefore takes the direct path both when loading failed and when it
     * is still pending.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Loading starts before the delay is posted, which gives the request the whole 2000 ms to
        // complete.
        InterstitialAdmob_Load();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd != null) {
                    // When the ad is shown, the move to ActivityHome happens in the dismiss or
                    // failed-to-show callback.
                    mInterstitialAd.show(ActivitySplash.this);
                } else {
                    // The splash is finished so it does not stay behind ActivityHome.
                    finish();
                    Intent intent = new Intent(getApplicationContext(), ActivityHome.class);
                    startActivity(intent);
                }
            }
        }, 2000);
    }

    public void InterstitialAdmob_Load() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // If this callback arrives after the 2000 ms runnable has already run, the ad is
                // stored but nothing shows it, and the direct path has already opened
                // ActivityHome.
                mInterstitialAd = interstitialAd;
                // On the ad path, ActivityHome is reached when the ad is dismissed or fails to show.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Intent intent = new Intent(getApplicationContext(), ActivityHome.class);
                        startActivity(intent);
                        // Finishing after the ad closes removes the splash, matching the direct
                        // path.
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // An ad that cannot show goes on to ActivityHome as a dismissed one does.
                        onAdDismissedFullScreenContent();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }
}

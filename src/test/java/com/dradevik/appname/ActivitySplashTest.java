/*
 * Robolectric tests for ActivitySplash's hand-off to ActivityHome after two seconds, driven by
 * moving the main looper's clock rather than by real time. The second test puts an InterstitialAd
 * of its own into the static InterstitialAd.filled field. Its show reports a failure through the
 * callback it was given, and the test checks that the splash still reaches home.
 */
package com.dradevik.appname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {

    @Test
    public void startsHomeAfterTwoSecondsAndFinishes() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();

        // At 1900 ms the splash has not finished yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(splash.isFinishing());

        // 200 ms more makes 2100 ms, past the two-second mark, so home has started and the splash
        // is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startsHomeWhenTheLoadedAdFailsToShow() {
        InterstitialAd.filled = new InterstitialAd() {
            FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                // Keeps the callback the splash registers, so show can answer through it.
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError());
            }
        };
        try {
            ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
            // 2100 ms passes the two-second mark, as in the first test.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            // The field is static and shared by every test in the run; finally clears it even when
            // an assertion fails.
            InterstitialAd.filled = null;
        }
    }
}

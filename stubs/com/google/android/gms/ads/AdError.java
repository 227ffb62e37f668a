// Stand-in for the ad service's error (not served here).
package com.google.android.gms.ads;

public class AdError {
}

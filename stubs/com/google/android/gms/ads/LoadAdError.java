// Stand-in for the ad service's load error (not served here): every load ends in one.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}

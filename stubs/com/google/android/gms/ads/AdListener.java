/*
 * Stand-in for the Google Mobile Ads SDK: it reaches no ad network. Only the members that the
 * diary app calls are here.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClosed() {
    }
}

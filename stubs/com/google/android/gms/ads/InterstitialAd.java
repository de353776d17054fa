/*
 * Stand-in for the Google Mobile Ads SDK: it reaches no ad network. Only the members that the
 * diary app calls are here.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private AdListener adListener;
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No ad can be had: the listener is told on the main thread that the load failed.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(3, "No ad for " + adUnitId + ": the stand-in reaches no ad network"));
            }
        });
    }

    /**
     * Never reached, since no ad loads.
     */
    public void show() {
    }
}

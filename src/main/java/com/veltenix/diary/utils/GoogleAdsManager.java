/*
 * Throttles interstitial ads with a counter stored through PreferenceManager: showGoogleAds raises
 * the counter until it passes 2, then loads a Google Mobile Ads interstitial. Only once that ad
 * has loaded is it shown and the counter reset to 0. One shared instance keeps the Context it was
 * first created with.
 */
package com.veltenix.diary.utils;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.veltenix.diary.R;
import com.veltenix.diary.managers.PreferenceManager;

public class GoogleAdsManager {

    private InterstitialAd mInterstitialAd;

    private static GoogleAdsManager manager;
    private Context mContext;

    private GoogleAdsManager(Context context) {
        mContext = context;
    }

    /**
     * Contexts passed after the first call are ignored, because the instance built then is
     * returned every time.
     */
    public static GoogleAdsManager getInstance(Context context) {
        if (manager == null) {
            manager = new GoogleAdsManager(context);
        }
        return manager;
    }


    public void showGoogleAds() {
        // Starting from 0, calls one to three raise the counter to 3 and the fourth call loads an
        // ad; a failed load leaves the counter at 3, so each later call loads again.
        if (PreferenceManager.getInstance(mContext).getWriteCount() >2){
            showAds();
        } else {
            PreferenceManager.getInstance(mContext).putWriteCount(PreferenceManager.getInstance(mContext).getWriteCount() + 1);
        }
    }

    public void showAds(){
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId(mContext.getString(R.string.add_id_interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
                PreferenceManager.getInstance(mContext).putWriteCount(0);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
            @Override
            public void onAdClosed() {
            }
        });
    }
}

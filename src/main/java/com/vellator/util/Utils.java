package com.vellator.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Utils {

    /** Loaded once when the app starts. */
    public static Typeface fontCalibri;
    public static boolean checkFullscreen;
    public static boolean isFullScreenLoad;

    /** Puts a banner ad view into the given layout and loads an ad into it. */
    public static void BannerAdLoad(int position, LinearLayout layout, Context context) {
        // A new view is added on every call, so two calls for one layout show two banners.
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Loads a full-screen ad and shows it once it has loaded. */
    public static void FullScreenAdLoad(int position, Activity activity) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        // The ad shows as soon as it loads, however late, so it can appear over whatever screen is
        // open then.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}

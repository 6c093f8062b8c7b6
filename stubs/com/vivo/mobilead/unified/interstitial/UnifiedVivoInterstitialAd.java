/*
 * Stand-in for the vivo ad SDK's interstitial (an ad service, not served by any registry). Loading
 * answers onAdReady (or onAdFailed offline); showAd answers onAdShow, and showVideoAd also plays the
 * video through the media listener.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoInterstitialAd extends StandInAd {
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        later(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
    }

    public void showVideoAd(Activity activity) {
        later(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                playMedia();
            }
        });
    }

    @Override
    protected void onReady() {
        listener.onAdReady();
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}

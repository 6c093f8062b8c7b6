/*
 * Stand-in for the vivo ad SDK's reward video (an ad service, not served by any registry). Loading
 * answers onAdReady (or onAdFailed offline); showAd plays the video to its end: onAdShow, the media
 * callbacks, onRewardVerify, then onAdClose.
 */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoRewardVideoAd extends StandInAd {
    private final UnifiedVivoRewardVideoAdListener listener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        later(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                playMedia();
                listener.onRewardVerify();
                listener.onAdClose();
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

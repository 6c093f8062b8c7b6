/*
 * Stand-in for the vivo ad SDK's splash (an ad service, not served by any registry). A loaded splash
 * hands over a green block reading "开屏广告" with a "跳过" control that gives onAdSkip; once the
 * block is attached it reports onAdShow, and onAdTimeOver SHOW_MILLIS later.
 */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoSplashAd extends StandInAd {
    public static final long SHOW_MILLIS = 5000;
    private final UnifiedVivoSplashAdListener listener;
    private boolean over = false;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        super(activity, params);
        this.listener = listener;
    }

    @Override
    protected void onReady() {
        FrameLayout view = new FrameLayout(activity);
        TextView body = block("开屏广告", 0xFF2E7D32);
        body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        view.addView(body, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        TextView skip = block("跳过", 0xFF000000);
        skip.setPadding(24, 12, 24, 12);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                end(true);
            }
        });
        view.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        whenShown(view, new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        end(false);
                    }
                }, SHOW_MILLIS);
            }
        });
        listener.onAdReady(view);
    }

    private void end(boolean skipped) {
        if (over) {
            return;
        }
        over = true;
        handler.removeCallbacksAndMessages(null);
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}

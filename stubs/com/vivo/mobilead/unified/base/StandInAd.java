/*
 * Part of the stand-in for the vivo ad SDK (an ad service, not served by any registry): what every
 * ad kind shares. Callbacks come later on the main thread, never inside the call that caused them;
 * a load fails when the device has no active network; the price is the floor price of the request;
 * win and loss notices are logged under the tag "VivoAd".
 */
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public abstract class StandInAd {
    public static final String TAG = "VivoAd";
    public static final int ERROR_NO_NETWORK = 40218;
    protected final Activity activity;
    protected final AdParams params;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected MediaListener mediaListener;

    protected StandInAd(Activity activity, AdParams params) {
        this.activity = activity;
        this.params = params;
    }

    /** Answers onReady later, or onFailed when there is no network. */
    public void loadAd() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        final boolean online = info != null && info.isConnected();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (online) {
                    onReady();
                } else {
                    onFailed(new VivoAdError(ERROR_NO_NETWORK, "网络不可用"));
                }
            }
        });
    }

    protected abstract void onReady();

    protected abstract void onFailed(VivoAdError error);

    /** Runs shown each time view is attached, that is, shown. */
    protected void whenShown(View view, final Runnable shown) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    protected void later(Runnable runnable) {
        handler.post(runnable);
    }

    /** Plays the video: start, play, completion, through the media listener if one is set. */
    protected void playMedia() {
        final MediaListener media = mediaListener;
        if (media != null) {
            media.onVideoCached();
            media.onVideoStart();
            media.onVideoPlay();
            media.onVideoCompletion();
        }
    }

    /** The ad's view: a solid block with a word on it. */
    protected TextView block(String word, int color) {
        TextView view = new TextView(activity);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setTextSize(20);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        return view;
    }

    public void setMediaListener(MediaListener listener) {
        mediaListener = listener;
    }

    public int getPrice() {
        return Math.max(params.getFloorPrice(), 0);
    }

    public String getPriceLevel() {
        return "";
    }

    public void sendWinNotification(int price) {
        Log.i(TAG, "win " + price);
    }

    public void sendLossNotification(int reason, int winPrice) {
        Log.i(TAG, "loss " + reason + " " + winPrice);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}

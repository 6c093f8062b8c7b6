/*
 * Loads an interstitial ad as an image ad when constructed and, once the SDK reports it ready with
 * a bid price or price level, opens a bidding dialog. That dialog reports a win or a loss back to
 * the ad and shows the ad on a win. The vivoInterstitialAd and materialType fields record the ad
 * that was last loaded and whether it is an image (1) or a video (2). handlerBidding receives
 * materialType to choose between showImgAd and showVideoAd. The constructor only starts the image
 * path; the video load and show methods follow the same pattern with the SDK's video calls.
 */
package com.galbetec;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.galbetec.activity.dialog.BiddingAdExchangeDialog;

public class AdInterstitial {
    private static final String TAG = "InterstitialActivity";
    private int materialType; //广告类型标记 1 - 插屏图片，2 - 插屏视频
    private AdParams imageAdParams;
    private AdParams videoAdParams;
    /**
     * Each load method replaces this object, so the listeners and the bidding callbacks act on
     * whichever ad the field holds when they run.
     */
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    private Activity mContext = null;

    public AdInterstitial(Activity context) {
        mContext = context;
        loadImgAd();
    }
    /**
     * 初始化插屏图片广告参数
     */
    private void initImageAdParams() {
        AdParams.Builder adParamsBuilder = new AdParams.Builder("YOUR_INTERSTITIAL_POSITION_ID");
        adParamsBuilder.setWxAppid("开发者自己的微信appid");
        adParamsBuilder.setFloorPrice(getInputFloorPrice());
        imageAdParams = adParamsBuilder.build();
    }

    /**
     * Returns the floor price parsed from a fixed string, which gives 10; -1 is returned if the
     * string is empty or is not an integer.
     */
    private int getInputFloorPrice() {
        int floorPrice = -1;
        try {
            String floorPriceStr = "10";
            if(!TextUtils.isEmpty(floorPriceStr)){
                floorPrice = Integer.parseInt(floorPriceStr);
            }
        } catch (NumberFormatException e) {
        }
        return floorPrice;
    }

    /**
     * 初始化插屏视频广告参数
     */
    private void initVideoAdParams() {
        //初始化参数
        AdParams.Builder adParamsBuilder = new AdParams.Builder("YOUR_INTERSTITIAL_POSITION_ID");
        adParamsBuilder.setFloorPrice(getInputFloorPrice());
        videoAdParams = adParamsBuilder.build();
    }

    /**
     * 加载图片广告
     */
    private void loadImgAd() {
        initImageAdParams();
        // Image and video loads share interstitialAdListener, so onAdReady reads the price from
        // the ad stored here at the time it fires.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(mContext, imageAdParams, interstitialAdListener);
        //加载广告
        vivoInterstitialAd.loadAd();
        vivoInterstitialAd.setMediaListener(mediaListener);
        // Marks the current ad as an image so that a bidding win calls showImgAd.
        materialType = 1;
    }

    /**
     * 插屏图片广告展示
     */
    private void showImgAd() {
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showAd();
        }
    }

    /**
     * 加载插屏视频广告
     */
    private void loadVieoAd() {
        initVideoAdParams();
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(mContext, videoAdParams, interstitialAdListener);
        vivoInterstitialAd.setMediaListener(mediaListener);
        //加载广告
        vivoInterstitialAd.loadVideoAd();
        materialType = 2;
    }

    /**
     * 插屏视频广告展示
     */
    private void showVideoAd() {
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showVideoAd(mContext);
        }
    }

    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        @Override public void onAdReady() {
            // Bidding starts only when the ad carries a positive price or a non-empty price level;
            // otherwise the ready ad is only logged and is not shown from here.
            if (vivoInterstitialAd.getPrice() > 0 || !TextUtils.isEmpty(vivoInterstitialAd.getPriceLevel())){
                handlerBidding(materialType);
            }
            Log.d(TAG, "onAdReady");
        }

        @Override public void onAdFailed(VivoAdError error) {
            Log.d(TAG, "onAdFailed: " + error.toString());
        }

        @Override public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override public void onAdClose() {
            Log.d(TAG, "onAdClose");
        }
    };

    private MediaListener mediaListener = new MediaListener() {
        @Override public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
        }

        @Override public void onVideoError(VivoAdError error) {
            Log.d(TAG, "onVideoError: " + error.toString());
        }

        @Override public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
        }

        @Override public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
        }

        @Override public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
        }

        @Override public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
        }

    };

    /**
     * The parameter shadows the field and is captured by the callbacks, so a win shows the ad the
     * same way it was loaded even if the field changes later.
     */
    private void handlerBidding(final int materialType) {
        BiddingAdExchangeDialog biddingAdExchangeDialog = new BiddingAdExchangeDialog(mContext);
        biddingAdExchangeDialog.setBiddingAd(new BiddingAdExchangeDialog.IBiddingAd() {
            @Override
            public void sendWinNotification(int secondPrice) {
                // The win is reported with the second price before the ad is shown.
                vivoInterstitialAd.sendWinNotification(secondPrice);
                if (materialType == 1) {
                    showImgAd();
                } else {
                    showVideoAd();
                }
            }

            @Override
            public void sendLossNotification(int reason, int winPrice) {
                // A loss is only reported to the SDK; the ad is not shown.
                vivoInterstitialAd.sendLossNotification(reason, winPrice);
            }

            @Override
            public int getPrice() {
                return vivoInterstitialAd.getPrice();
            }

            @Override
            public String getPriceLevel() {
                return vivoInterstitialAd.getPriceLevel();
            }
        });
        biddingAdExchangeDialog.show();
    }
}

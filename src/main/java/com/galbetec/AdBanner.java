/*
 * Loads a banner ad when constructed, with a 30 second refresh interval, and places it near the
 * bottom of the activity once the ad SDK delivers its view. The listener's onAdReady stores that
 * view in adView and calls showAd, which adds it to the activity's content layout. destroy
 * detaches the stored view and releases the SDK banner object.
 */
package com.galbetec;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class AdBanner {
    private static final String TAG = "Banner";
    private UnifiedVivoBannerAd vivoBannerAd = null;
    private AdParams adParams = null;
    /**
     * Holds the view delivered by onAdReady; it stays null until then, and while it is null showAd
     * and closeBottomAd do nothing.
     */
    private View adView = null;
    private Activity m_context = null;

    public AdBanner(Activity context) {
        AdParams.Builder adParamsBuilder = new AdParams.Builder("YOUR_BANNER_POSITION_ID");
        adParamsBuilder.setWxAppid("开发者自己的微信appid");
        adParamsBuilder.setRefreshIntervalSeconds(30);
        adParams = adParamsBuilder.build();
        // bannerAdListener is set by a field initializer, and field initializers run before the
        // constructor body, so the listener passed here is already assigned.
        vivoBannerAd = new UnifiedVivoBannerAd(context, adParams, bannerAdListener);
        vivoBannerAd.loadAd();
        m_context = context;
    }

    private void showAd() {
        if (adView != null){
            // Width wraps the banner's own content; the vertical position comes from setY below,
            // not from these layout params.
            FrameLayout.LayoutParams gParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // The banner goes into the content area, below the status bar and above the
            // navigation bar, so its height sets the offset: in a 2000 px tall content area the
            // banner's top lands at y = 1825, 175 px above the bottom.
            int ys = m_context.findViewById(android.R.id.content).getHeight() - 175;

            adView.setY(ys);
            // addContentView puts the banner into the same content container whose height was
            // measured above, layered over the existing layout.
            m_context.addContentView(adView, gParam);
        }
    }

    private void closeBottomAd() {
        if (null != adView) {
            // The parent is the container that addContentView placed the view in; adView itself
            // stays set after removal.
            ViewGroup viewParent = (ViewGroup) adView.getParent();
            viewParent.removeView(adView);
        }
    }

    public void destroy() {
        closeBottomAd();

        // The view is detached before the SDK object is released.
        if (null != vivoBannerAd) {
            vivoBannerAd.destroy();
        }
    }

    private UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError galbeTecError) {
            Log.d(TAG, "onAdFailed");
        }

        @Override
        public void onAdReady(View view) {
            Log.d(TAG, "onAdReady");
            // The view is kept so destroy can later detach it, and it is shown at once.
            adView = view;
            showAd();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
        }
    };
}

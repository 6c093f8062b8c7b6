/*
 * Landscape splash screen: it paints a black background with a centred loading label, then
 * requests a splash ad built from fixed parameters. When the SDK reports the ad ready, the ad view
 * is placed into a container. The listener finishes the activity when the ad fails, is skipped or
 * runs out of time. Back is ignored while an ad view is held. After the activity has been paused
 * once, the next resume finishes it. handlerBidding wraps the loaded ad in a
 * BiddingAdExchangeDialog callback, so choosing win there notifies the SDK and then shows the ad.
 */
package com.galbetec.activity.splash;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasanix.games.bclg3.vivo.R;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.galbetec.activity.dialog.BiddingAdExchangeDialog;

public class UnifiedSplashDetailsLandscapeActivity extends Activity {
    protected static final String TAG = "SplashLandscapeActivity";

    /**
     * Non-null from onAdReady until skip or time-over. It gates both back presses and showAd.
     */
    private View adView;
    private ViewGroup mContainerView;
    private UnifiedVivoSplashAd splashAd;
    /**
     * Set on the first pause and never cleared, so it records that the screen was left once.
     */
    private boolean isForceMain = false;
    private AdParams adParams;
    private EditText mEtFloorPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.colorBlack));
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView loadingText = new TextView(this);
        loadingText.setText("加载中...");
        loadingText.setTextColor(getResources().getColor(com.vivo.mobad.R.color.white));
        // A size-0 UNSPECIFIED spec lets the label measure to its natural text size, which
        // getMeasuredWidth and getMeasuredHeight need before they return usable values.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        loadingText.measure(measureSpec, measureSpec);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The integer division runs before the float conversion: a width of 1080 and a label width
        // of 101 give 979 / 2 = 489.
        float x = (metrics.widthPixels - loadingText.getMeasuredWidth()) / 2;
        float y = (metrics.heightPixels - loadingText.getMeasuredHeight()) / 2;

        loadingText.setX(x);
        loadingText.setY(y);
        ll.addView(loadingText);
        // The loading label sits in this outer layout, not in the ad container, so showAd's
        // removeAllViews leaves it in place.
        setContentView(ll);
        // Inflating with ll as the root appends the splash layout below the label, and
        // findViewById then finds the container inside it.
        getLayoutInflater().inflate(R.layout.activity_splash_new, ll);

        mContainerView = findViewById(R.id.container_splash_ad_view);
        loadAd();
    }

    protected void loadAd() {
        // Destroys any previous ad before creating a replacement, so only one ad instance is held
        // at a time.
        if (splashAd != null) {
            splashAd.destroy();
        }
        // Parameters are rebuilt on every load, before the new ad is constructed with them.
        initLandscapeParams();
        splashAd = new UnifiedVivoSplashAd(this, unifiedVivoSplashAdListener, adParams);
        splashAd.loadAd();
    }


    private void handlerBidding() {
        BiddingAdExchangeDialog dialog = new BiddingAdExchangeDialog(this);
        dialog.setBiddingAd(new BiddingAdExchangeDialog.IBiddingAd() {
            @Override
            public void sendWinNotification(int secondPrice) {
                // The SDK is told of the win before the ad view is shown. The loss path only
                // notifies and leaves the ad unshown.
                splashAd.sendWinNotification(secondPrice);
                showAd();
            }

            @Override
            public void sendLossNotification(int reason, int price) {
                splashAd.sendLossNotification(reason, price);
            }

            @Override
            public int getPrice() {
                return splashAd.getPrice();
            }

            @Override
            public String getPriceLevel() {
                return splashAd.getPriceLevel();
            }
        });
        dialog.show();
    }

    protected void showAd() {
        // Does nothing before onAdReady. Because removeAllViews runs first, the container holds
        // only the ad view even if this is called twice.
        if (adView != null) {
            mContainerView.setVisibility(View.VISIBLE);
            mContainerView.removeAllViews();
            mContainerView.addView(adView);
        }
    }

    private UnifiedVivoSplashAdListener unifiedVivoSplashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Log.d(TAG, "onAdFailed");
            finish();
        }

        @Override
        public void onAdReady(View view) {
            Log.d(TAG, "onAdReady");
            adView = view;
            showAd();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override
        public void onAdSkip() {
            Log.d(TAG, "onAdSkip");
            // Detaches the ad view and clears the field before finishing, so onBackPressed no
            // longer blocks.
            if (adView != null) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
            }
            finish();

        }

        @Override
        public void onAdTimeOver() {
            Log.d(TAG, "onAdTimeOver");
            if (adView != null) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
            }
            finish();
        }

    };

    @Override
    public void onBackPressed() {
        // Back presses are swallowed while an ad view is held, so the screen ends through skip,
        // time-over or failure.
        if (adView == null) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after onCreate sees false. Any resume after a pause, such as returning
        // from another app, finishes the screen.
        if (isForceMain) {
            goToMainActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForceMain = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK ad when the activity is destroyed.
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    private void goToMainActivity() {
        finish();
    }

    private void initLandscapeParams() {
        // Every builder value is fixed here, and only the floor price comes through a helper.
        AdParams.Builder builder = new AdParams.Builder("YOUR_SPLASH_POSITION_ID");

        builder.setFetchTimeout(15);
        builder.setSplashOrientation(2);
        builder.setWxAppid("开发者自己的微信appid");
        builder.setFloorPrice(getInputFloorPrice());
        adParams = builder.build();
    }

    private int getInputFloorPrice() {
        // Always returns 10, whatever the user has entered.
        int floorPrice = 10;
        return floorPrice;
    }
}

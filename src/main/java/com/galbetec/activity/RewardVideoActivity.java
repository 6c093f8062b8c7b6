/*
 * Activity that shows a black screen with centered loading text, requests a rewarded video as soon
 * as it is created and plays it when it is ready. Results go back to Lua through
 * Cocos2dxLuaJavaBridge on the game's GL thread, using the function handle passed in the launching
 * intent's "callback" extra. The bridge receives "1" when the reward is verified and "0" when
 * loading fails. The activity finishes on ad close, on confirming the failure dialog, or on back
 * press, and onDestroy releases the ad object.
 */
package com.galbetec.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasanix.games.bclg3.vivo.R;
import com.drasanix.sdk.base.RdSdkHelper;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.galbetec.activity.dialog.BiddingAdExchangeDialog;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * 开发者接入的广告页面
 */
public class RewardVideoActivity extends Activity {

    private static final String TAG = RewardVideoActivity.class.getSimpleName();

    private static final String REWARD_AD_FAILED = "请求视频失败";
    private static final String REWARD_TOAST_TEXT = "完成任务、奖励已发放";
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    /**
     * Lets the anonymous listeners and runnables reach this activity's iCallback and use it as the
     * dialog's context.
     */
    private RewardVideoActivity m_instance;
    /**
     * Lua function handle read from the "callback" intent extra; it is 0 when the extra is
     * missing.
     */
    private int iCallback = 0;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iCallback = getIntent().getIntExtra("callback",0);
        m_instance = this;
        //背景设为黑色
        getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.colorBlack));
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(this);
        tv.setText("加载中...");
        tv.setTextColor(getResources().getColor(com.vivo.mobad.R.color.white));

        // An UNSPECIFIED spec with size 0 makes the text measure at its natural size, so its width
        // and height are known before layout.
        int ms = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tv.measure(ms, ms);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Centers the text on the display; the division is done on ints before the result becomes
        // a float, e.g. a 1080 px wide display and a 201 px wide text give 879 / 2 = 439.
        float x = (metrics.widthPixels - tv.getMeasuredWidth()) / 2;
        float y = (metrics.heightPixels - tv.getMeasuredHeight()) / 2;
        tv.setX(x);
        tv.setY(y);
        linearLayout.addView(tv);

        setContentView(linearLayout);

        requestVideoAd();
    }

    public void requestVideoAd() {
        String posId = "YOUR_REWARD_VIDEO_POSITION_ID";

        // 广告请求参数 AdParams,含广告位ID
        AdParams.Builder adParamsBuilder = new AdParams.Builder(posId);

        // Only the position ID is configured for this request.
        AdParams adParams = adParamsBuilder.build();

        // 广告监听回调
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(this, adParams, rewardVideoAdListener);

        // The media listener is attached before loading starts.
        vivoRewardVideoAd.setMediaListener(mediaListener);
        // 加载广告
        vivoRewardVideoAd.loadAd();
    }

    public void playVideoAd() {
        // Checks only that an ad object exists, not that it has loaded; in the flow shown it is
        // called from onAdReady, after loading succeeded.
        if (vivoRewardVideoAd != null) {
            vivoRewardVideoAd.showAd(this);
        } else {
            Log.d(TAG, "本地没有广告");
        }
    }

    /**
     * 广告竞价处理：竞胜时通知并展示广告，竞败时通知竞败信息
     */
    private void handlerBidding() {
        BiddingAdExchangeDialog biddingAdExchangeDialog = new BiddingAdExchangeDialog(RewardVideoActivity.this);
        biddingAdExchangeDialog.setBiddingAd(new BiddingAdExchangeDialog.IBiddingAd() {
            @Override
            public void sendWinNotification(int secondPrice) {
                // The win is reported with the second price before the ad is shown.
                vivoRewardVideoAd.sendWinNotification(secondPrice);
                vivoRewardVideoAd.showAd(RewardVideoActivity.this);
            }

            @Override
            public void sendLossNotification(int reason, int winPrice) {
                vivoRewardVideoAd.sendLossNotification(reason, winPrice);
            }

            @Override
            public int getPrice() {
                return vivoRewardVideoAd.getPrice();
            }

            @Override
            public String getPriceLevel() {
                return vivoRewardVideoAd.getPriceLevel();
            }
        });
        biddingAdExchangeDialog.show();
    }

    // 广告请求回调监听
    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {

        @Override public void onAdReady() {
            if (vivoRewardVideoAd.getPrice() > 0
                    || !TextUtils.isEmpty(vivoRewardVideoAd.getPriceLevel())) {
            }
            Log.d(TAG, "onAdReady");
            // 视频素材拉取成功，可展示即可
            playVideoAd();
        }

        @Override public void onAdFailed(VivoAdError error) {
            Log.d(TAG, "onAdFailed: " + error.toString());
            // 明细错误参数看VivoAdError类

            new AlertDialog.Builder(m_instance)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(REWARD_AD_FAILED)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .create()
                .show();
            // The failure result "0" is posted to the game's GL thread while the dialog is still
            // on screen.
            RdSdkHelper.getAppActivity().runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(m_instance.iCallback,"0");
                }
            });
        }

        @Override public void onAdClick() {
            Log.d(TAG, "onAdClick");
            // 激励视频广告点击
        }

        @Override public void onAdShow() {
            Log.d(TAG, "onAdShow");
            // 广告展示
        }

        // Closing finishes the activity whether or not the reward was verified; nothing is sent to
        // Lua on a plain close, because only onRewardVerify reports success.
        @Override public void onAdClose() {
            Log.d(TAG, "onAdClose");
            // 奖励在onRewardVerify中处理
            finish();
        }

        @Override public void onRewardVerify() {
            Log.d(TAG, "onRewardVerify");

            // "1" tells the Lua callback that the reward was granted, and it runs on the GL thread
            // like the failure report.
            RdSdkHelper.getAppActivity().runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(m_instance.iCallback,"1");
                }
            });
        }
    };

    // 视频回调监听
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
     * Back finishes at once, even while the ad is still loading, and in that case no Lua callback
     * is sent.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // After the SDK object is released the field is cleared, so playVideoAd's null check
        // treats the ad as gone.
        if (vivoRewardVideoAd != null) {
            vivoRewardVideoAd.destroy();
            vivoRewardVideoAd = null;
        }
    }
}

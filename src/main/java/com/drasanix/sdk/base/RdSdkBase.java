/*
 * Base for a channel SDK. defualtInit stores the activity, context, two ad views and the result
 * callback in protected fields that subclass methods read, so it has to run before any of them,
 * since every field starts null. Lifecycle hooks default to doing nothing, and onActivityResult
 * and onBackPressed default to false. The abstract do* and is* methods cover splash, video,
 * banner, medium and interstitial ads, login, purchase, exit and the policy pages, and results go
 * back through m_Callback rather than as return values.
 */
package com.drasanix.sdk.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * A channel SDK, as RdSdkHelper drives it. Init creates the subclass named by the launcher's
 * "SDKImplName" meta-data and calls defualtInit, which keeps what the subclass works with.
 * Lifecycle calls do nothing unless a subclass needs them.
 */
public abstract class RdSdkBase {
    protected Cocos2dxActivity m_Activity = null;
    protected Context m_Context = null;
    protected View m_BannerView = null;
    protected View m_NativeAdContainer = null;
    protected IRdSdkCallback m_Callback = null;

    public void defualtInit(Cocos2dxActivity activity, Context context, View bannerView, View nativeAdContainer,
                            IRdSdkCallback callback) {
        m_Activity = activity;
        m_Context = context;
        m_BannerView = bannerView;
        m_NativeAdContainer = nativeAdContainer;
        m_Callback = callback;
    }

    public abstract String doGetChannel();

    public abstract void onInit();

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
    }

    public boolean onBackPressed() {
        return false;
    }

    /**
     * fid is an id that comes with the request; RdSdkVivo passes on only the video's fid, as the
     * reward screen's "callback" extra.
     */
    public abstract void doShowSplash(int fid);

    public abstract void doShowVideo(int fid);

    public abstract void doShowBanner(boolean isShow);

    public abstract boolean isLoadedBanner();

    public abstract void doShowMedium(boolean isShow);

    public abstract boolean isLoadedMedium();

    public abstract void doShowInterstitialAd(int fid);

    public abstract void doLoginSdk();

    public abstract void doMoreGames();

    public abstract boolean isShowMoreGamesButton();

    public abstract boolean isShowGuestLogin();

    public abstract void doPay(String payCode, String extData, int fid);

    public abstract void onDoInitQuery();

    public abstract void DoDebugClearAllItems();

    public abstract boolean canShowExit();

    /**
     * RdSdkVivo shows the same confirm dialog here and in doExitGame, and its canShowExit is
     * always true.
     */
    public abstract void onShowExit();

    public abstract void doExitGame(int fid);

    public abstract void doCheckPriPolicy();

    public abstract void doJumpPrivacyPolicyUri();

    public abstract void doJumpAgreement(int index);

    public abstract void doJoinQQGroup(String key);

    public abstract void doIapComment(String url);

    public abstract void doShareGameLink(String url);
}

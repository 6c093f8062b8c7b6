package com.drasanix.sdk.base;

/**
 * How an SDK hands its results back to RdSdkHelper, which passes each on to the Lua function that
 * asked for it.
 */
public interface IRdSdkCallback {
    void onInitResult(int sdkStatus);

    void onPayResult(int payResult, String msg);

    void onPayFailed();

    void onGetPermanentItemResult(String str, int ret);

    void onPayRecoveryResult(int payResult, String msg);

    void onExitGameResult(int result);

    void onViewVideoResult(int videoResult);

    void onViewInterstitialsAdsResult(int interAdsResult);

    void onOauthLoginResult(int code, String msg);

    void onDownLoadCharHeadImgOKResult(int code, String msg);

    void onNetStateChanged(boolean connected);

    void onSplashResult(int sReason);

    void onCheckPrivacyResult(String code);
}

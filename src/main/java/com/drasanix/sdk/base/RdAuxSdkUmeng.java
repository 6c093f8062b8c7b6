package com.drasanix.sdk.base;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

import java.util.Locale;
import java.util.Map;

/**
 * Umeng analytics and Umeng's third-party login. The signed-in user is kept in statics until it is
 * deleted; Lua reads it through RdSdkHelper.
 */
public class RdAuxSdkUmeng extends RdAuxSdkBase {
    private static final String TAG = "RdAuxSdkUmeng";
    public static final int OAUTH_SUCCESS = 1;
    public static final int OAUTH_FAILED = 0;

    private static String s_OauthUserID = "";
    private static String s_ProfileString = "";
    private static String s_ImgURL = "";

    @Override
    public void onInit(Cocos2dxActivity activity, Context context, String appId, String appKey, String channel) {
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    @Override
    public void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public static String getUMIDString(Context context) {
        return UMConfigure.getUMIDString(context);
    }

    public static String GetOauthUserID() {
        return s_OauthUserID;
    }

    public static String GetProfileString() {
        return s_ProfileString;
    }

    public static String GetImgURL() {
        return s_ImgURL;
    }

    /** The platform that type names, as "qq", "weixin" or "sina"; null for any other. */
    private static SHARE_MEDIA toPlatform(String type) {
        try {
            return SHARE_MEDIA.valueOf(type.toUpperCase(Locale.US));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Asks Umeng for the user of the platform that type names. On success the user id, a JSON profile
     * and the avatar URL are kept and the callback gets OAUTH_SUCCESS with the user id; on error,
     * cancel or an unknown type it gets OAUTH_FAILED with the reason.
     */
    public static void DoOauthLogin(String type, Activity activity, Context context, final IRdSdkCallback callback) {
        SHARE_MEDIA platform = toPlatform(type);
        if (platform == null) {
            callback.onOauthLoginResult(OAUTH_FAILED, "unknown platform " + type);
            return;
        }
        UMShareAPI.get(context).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                s_OauthUserID = data.get("uid");
                s_ImgURL = data.get("iconurl");
                s_ProfileString = new JSONObject(data).toString();
                callback.onOauthLoginResult(OAUTH_SUCCESS, s_OauthUserID);
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                callback.onOauthLoginResult(OAUTH_FAILED, t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                callback.onOauthLoginResult(OAUTH_FAILED, "cancel");
            }
        });
    }

    /** Forgets the kept user and revokes the platform's authorisation through Umeng. */
    public static void DeleteOauth(String type, Activity activity, Context context) {
        s_OauthUserID = "";
        s_ProfileString = "";
        s_ImgURL = "";
        SHARE_MEDIA platform = toPlatform(type);
        if (platform == null) {
            return;
        }
        UMShareAPI.get(context).deleteOauth(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                Log.d(TAG, "deleteOauth " + media);
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                Log.d(TAG, "deleteOauth failed " + media, t);
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
            }
        });
    }
}

/*
 * Stand-in for Umeng's UMShareAPI (a sign-in service, not served by any registry). There is no
 * platform to sign in to: getPlatformInfo answers, later on the main thread, a local account for the
 * asked platform, with uid and name made from the platform and the Umeng device id, and the avatar
 * URL taken from the system property "umeng.avatar.url" (empty when unset).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final String AVATAR_URL_PROPERTY = "umeng.avatar.url";
    private static final int ACTION_INFO = 2;
    private static final int ACTION_DELETE = 1;
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        mContext = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final String deviceId = UMConfigure.getUMIDString(mContext);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> data = new HashMap<String, String>();
                data.put("uid", platform.name().toLowerCase() + "_" + deviceId);
                data.put("name", platform.name() + "用户" + deviceId.substring(0, 6));
                data.put("gender", "");
                data.put("iconurl", System.getProperty(AVATAR_URL_PROPERTY, ""));
                listener.onComplete(platform, ACTION_INFO, data);
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }
}

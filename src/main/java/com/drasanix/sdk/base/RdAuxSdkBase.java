package com.drasanix.sdk.base;

import android.app.Activity;
import android.content.Context;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * A helper SDK (analytics, sign-in) that runs beside the channel SDK. RdSdkHelper calls defualtInit
 * then onInit, and forwards pause, resume and destroy to it.
 */
public abstract class RdAuxSdkBase {
    protected Cocos2dxActivity m_Activity = null;
    protected Context m_Context = null;
    protected String m_AppId = "";
    protected String m_AppKey = "";
    protected String m_Channel = "";

    public void defualtInit(Cocos2dxActivity activity, Context context, String appId, String appKey, String channel) {
        m_Activity = activity;
        m_Context = context;
        m_AppId = appId;
        m_AppKey = appKey;
        m_Channel = channel;
    }

    public abstract void onInit(Cocos2dxActivity activity, Context context, String appId, String appKey, String channel);

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onDestroy() {
    }
}

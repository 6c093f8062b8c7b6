/*
 * Connects a Cocos2d-x Lua game to a pluggable SDK implementation and to device queries through
 * static methods. Init loads the RdSdkBase subclass named by the activity's "SDKImplName"
 * meta-data and builds one shared IRdSdkCallback. InitSdk then starts the NoHttp, crash-report and
 * Umeng helpers and marks the helper ready. The SDK_ methods mostly store a Lua function id in a
 * static field and post work to the UI thread. Results come back through the shared callback,
 * which looks up the stored id and calls Lua on the GL thread. The lifecycle methods forward to
 * the auxiliary SDKs and the loaded SDK, and onReceive turns connectivity broadcasts into
 * net-state events.
 */
package com.drasanix.sdk.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.PermissionChecker;

import com.drasanix.sdk.RdSdkThridDef;
import com.drasanix.sdk.utils.AppSigning;
import com.drasanix.sdk.utils.HarmonyUtils;
import com.drasanix.sdk.utils.chinese.ZHConverter;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.yolanda.nohttp.NoHttp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class RdSdkHelper extends BroadcastReceiver {

    private static String TAG = "RdSdkHelper";

    /**
     * Built by InitCallback and passed to the loaded SDK, to RdAuxSdkUmeng login and to
     * RdImageUtils. Its handlers read the id fields below when they run, not when the callback is
     * created.
     */
    private static IRdSdkCallback m_bdSDKCallback = null;

    private static String m_sBillingIndex = "";
    /**
     * Set only by Init. The callback handlers cast m_Context to Cocos2dxActivity, so Init must
     * receive that activity, or another Cocos2dxActivity, as its context argument.
     */
    private static Cocos2dxActivity m_Activity = null;
    private static Context m_Context = null;

    public static Cocos2dxActivity getAppActivity() {
        return RdSdkHelper.m_Activity;
    }

    /**
     * Must run before any other method here, because almost every method dereferences m_Activity,
     * m_Context or m_BdSDK. Each call overwrites all of the stored references.
     */
    public static void Init(Cocos2dxActivity activity, Context context, View bannerView, View nativeAdContainer) {
        m_Context = context;
        m_Activity = activity;

        m_BannerView = bannerView;
        m_NativeView = nativeAdContainer;

        // Both SDK_IsLocalWiFiAvailable and SDK_IsInternetConnectionAvailable read this manager,
        // so they return false until Init has run.
        mConnManager = (ConnectivityManager) m_Context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Runs before defualtInit so the SDK receives a non-null callback. If the order were
        // swapped, the SDK would be given the null initial value.
        InitCallback();

        try {
            android.content.pm.ActivityInfo actInfo = m_Activity
                .getPackageManager()
                .getActivityInfo(m_Activity.getComponentName(), PackageManager.GET_META_DATA);

            // If the activity has no meta-data, metaData is null. The resulting exception, like a
            // missing or unknown class name, falls into the catch below.
            String sImpleClass = actInfo.metaData.getString("SDKImplName");

            Class<?> cls = Class.forName(sImpleClass);
            if (cls != null) {
                // newInstance needs an accessible no-argument constructor. A class that is not an
                // RdSdkBase fails the cast with ClassCastException, which the catch also absorbs.
                m_BdSDK = (RdSdkBase)cls.newInstance();
                m_BdSDK.defualtInit(activity, context, bannerView, nativeAdContainer, m_bdSDKCallback);

                // Needs the instance created just above, because the channel string it passes
                // comes from m_BdSDK.doGetChannel.
                UMConfigure.preInit(m_Context, RdSdkThridDef.UMENG_APP_KEY, m_BdSDK.doGetChannel());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Some SDK_ methods test this for null and return early. Others reach it only inside a posted
     * task whose catch prints the error, and a few dereference it directly on the calling thread.
     */
    static private RdSdkBase m_BdSDK = null;
    /**
     * InitSdk adds one RdAuxSdkUmeng. onPause, onResume and onDestroy walk this list in insertion
     * order before they notify m_BdSDK.
     */
    static private Vector<RdAuxSdkBase> m_AuxSdks = new Vector<RdAuxSdkBase>();
    /**
     * Fixed values that getDeviceId and getGameVersion return. No code in this class assigns them
     * again.
     */
    static private String m_deviceId = "0000000000";

    static private int m_iGameVersion = 10000;

    /**
     * Keyed by item type and filled by SDK_AddOrderItemsData. getItemName and getItemPrice read
     * them and fall back to "" and "0" for unknown types.
     */
    static private HashMap<String, String> m_sItemNameMap = new HashMap<String, String>();
    static private HashMap<String, String> m_sItemPricemap = new HashMap<String, String>();

    /**
     * Busy flag shared by SDK_DoInitQuery and SDK_ShowExit. While it is true, both refuse new
     * requests. It is cleared by the pay-recovery, permanent-item and exit results, when the
     * posted call throws, or at once when no exit dialog can be shown.
     */
    static private boolean m_bHasCallback = false;
    /**
     * Assigned together with the busy flag. It is reset to 0 by the paths that release that flag,
     * and also by onPayResult.
     */
    static private int m_callbackFuncId = 0;

    /**
     * Each ...FuncId field holds a Lua function id, and 0 means nothing is registered. Most
     * handlers return early on 0, but onPayResult, onPayFailed, onPayRecoveryResult and
     * onGetPermanentItemResult post without that check.
     */
    static private int m_initCallbackFuncId = 0;
    static private int m_payCallbackFuncId = 0;
    static private int m_checkPrivacyCallbackFuncId = 0;
    static private int m_showSplashCallbackFuncId = 0;
    static private int m_showVideoCallbackFuncId = 0;
    static private int m_showInterstitialCallbackFuncId = 0;
    static private int m_payRecoveryCallbackFuncId = 0;
    static private int m_netStateChangedCallbackFuncId = 0;

    static private int m_chargerStatesChangedFuncId = 0;
    static private int m_sdkInitCallbackFuncId = 0;

    static private ConnectivityManager mConnManager = null;
    static private int m_VolumeChnagedCallbackFuncId = 0;
    static private int m_AudioNoiseChangedCallbackFuncId = 0;
    static private int m_BrightnessChangedCallbackFuncId = 0;
    static private int m_OauthLoginCallbackFuncId = 0;
    static private int m_DownloadHeadImgCallbackFuncId = 0;
    static private int m_ExitGameCallbackFuncId = 0;

    /**
     * Only InitSdk sets this. The SDK_Set...Callback methods and onActivityResult refuse to act
     * while it is false.
     */
    private static boolean m_bInitOk = false;

    public static boolean isInitOk() {
        return m_bInitOk;
    }


    /**
     * Runs its body once. m_bInitOk is set only after every step, so an exception partway through
     * leaves it false and the next call repeats every step. Needs Init to have succeeded, because
     * m_BdSDK is dereferenced without a check.
     */
    public static void InitSdk() {
        if (!m_bInitOk) {
            NoHttp.initialize(m_Context);

            // Dereferences m_Activity without a check, so Init must have stored an activity first.
            RdSdkHelper.m_Activity.initAccelerometer();
            CrashReport.initCrashReport(m_Context, RdSdkThridDef.BUGLY_APP_ID, false);

            RdAuxSdkBase sdk_Umeng = new RdAuxSdkUmeng();
            // Both setup calls use the channel reported by the loaded SDK. defualtInit receives
            // the APP_ID and APP_KEY pair, while onInit receives the UMENG_ pair.
            sdk_Umeng.defualtInit(RdSdkHelper.m_Activity, m_Context, RdSdkThridDef.APP_ID, RdSdkThridDef.APP_KEY, m_BdSDK.doGetChannel());
            sdk_Umeng.onInit(RdSdkHelper.m_Activity, m_Context, RdSdkThridDef.UMENG_APP_ID, RdSdkThridDef.UMENG_APP_KEY, m_BdSDK.doGetChannel());
            // Added only after both setup calls return. Lifecycle forwarding therefore reaches
            // this instance only when its setup did not throw.
            m_AuxSdks.add(sdk_Umeng);

            m_BdSDK.onInit();

            // Set first, so onInitSDK reports the successful init to Lua as 1.
            RdSdkHelper.m_bInitOk = true;
            onInitSDK();
        }
    }

    /**
     * Each call replaces the shared callback object. Every handler copies the current id into a
     * final local before posting to the GL thread, so a field that is cleared right after posting
     * does not change the queued Lua call.
     */
    public static void InitCallback() {
        m_bdSDKCallback = new IRdSdkCallback() {

            @Override
            public void onInitResult(int sdkStatus) {
                // Nothing reaches Lua until SDK_Init has stored an id. SDK_Init must therefore run
                // before InitSdk, or the init report is dropped.
                if (m_sdkInitCallbackFuncId == 0) {
                    return;
                }
                // The status becomes a decimal string, for example 1 becomes "1".
                final String result = sdkStatus + "";
                final int iCallbackID = m_sdkInitCallbackFuncId;

                Cocos2dxActivity activity = (Cocos2dxActivity)m_Context;
                activity.runOnGLThread(new Runnable() {
                    public void run() {
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, result);
                    }
                });
            }

            @Override
            public void onPayResult(int payResult, String msg) {
                // The Lua string is "result,msg". For example, payResult 1 with msg "ok" gives
                // "1,ok".
                final String sResult = payResult + "," + msg;
                final int iCallbackID = m_payCallbackFuncId;

                Cocos2dxActivity activity = (Cocos2dxActivity)m_Context;
                activity.runOnGLThread(new Runnable() {
                    public void run() {
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, sResult);
                    }
                });
                // Clearing is safe for the Runnable just queued, because it holds its own copy in
                // iCallbackID. Any later pay report needs a fresh SDK_DoPay registration.
                m_payCallbackFuncId = 0;
                m_callbackFuncId = 0;
            }

            @Override
            public void onPayFailed() {
                Cocos2dxActivity activity = (Cocos2dxActivity)m_Context;
                activity.runOnGLThread(new Runnable() {
                    // This anonymous-class field reads m_payCallbackFuncId when the Runnable is
                    // built, before posting. The id is not cleared here, so a later onPayResult
                    // can still reach the same Lua function.
                    final int iCallbackID = m_payCallbackFuncId;

                    public void run() {
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, "-1");
                    }
                });
            }

            @Override
            public void onGetPermanentItemResult(String str, int ret) {
                // The order is reversed from the pay handlers, with the code first. For example,
                // ret 0 and str "gold" give "0,gold".
                final String sResult = ret + "," + str;
                // Shares the pay-recovery id with onPayRecoveryResult, so
                // SDK_SetPayRecoveryCallback registers the Lua function for both reports.
                final int iCallbackID = m_payRecoveryCallbackFuncId;
                Cocos2dxActivity activity = (Cocos2dxActivity)m_Context;
                activity.runOnGLThread(new Runnable() {
                    public void run() {
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, sResult);
                    }
                });
                // Releases the busy flag taken by SDK_DoInitQuery, so later queries and exit
                // requests are accepted again.
                m_bHasCallback = false;
                m_callbackFuncId = 0;
            }

            @Override
            public void onPayRecoveryResult(int payResult, String msg) {
                final String sResult = payResult + "," + msg;
                final int iCallbackID = m_payRecoveryCallbackFuncId;
                Cocos2dxActivity activity = (Cocos2dxActivity)m_Context;
                activity.runOnGLThread(new Runnable() {
                    public void run() {
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, sResult);
                    }
                });
                m_bHasCallback = false;
                m_callbackFuncId = 0;
            }

            @Override
            public void onExitGameResult(int result) {
                if (m_ExitGameCallbackFuncId == 0) {
                    return;
                }
                final int iCallbackID = m_ExitGameCallbackFuncId;
                Cocos2dxActivity activity = (Cocos2dxActivity)m_Context;
                activity.runOnGLThread(new Runnable() {
                    public void run() {
                        // The result argument is not forwarded, and Lua always receives "exit".
                        // The id is cleared below, so a repeated report is dropped by the 0 check.
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, "exit");
                    }
                });
                m_bHasCallback = false;
                m_ExitGameCallbackFuncId = 0;
            }

            @Override
            public void onViewVideoResult(int videoResult) {
                if (m_showVideoCallbackFuncId == 0) {
                    return;
                }
                final String sResult = videoResult + "";
                final int iCallbackID = m_showVideoCallbackFuncId;

                Cocos2dxActivity activity = (Cocos2dxActivity)m_Context;
                //调用lua回调
                activity.runOnGLThread(new Runnable() {
                    public void run() {
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, sResult);
                    }
                });

                if (videoResult != 2) { //结果为2时不清除回调
                    // Any other result unregisters the id, so further video results are ignored
                    // until SDK_ShowVideo stores an id again.
                    m_showVideoCallbackFuncId = 0;
                }
            }

            @Override
            public void onViewInterstitialsAdsResult(int interAdsResult) {
                if (m_showInterstitialCallbackFuncId == 0) {
                    return;
                }
                final String sResult = interAdsResult + "";
                final int iCallbackID = m_showInterstitialCallbackFuncId;

                Cocos2dxActivity activity = (Cocos2dxActivity)m_Context;
                //调用lua回调
                activity.runOnGLThread(new Runnable() {
                    public void run() {
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, sResult);
                    }
                });
                // One result per registration, because each SDK_ShowInterstitialAd call stores the
                // id anew.
                m_showInterstitialCallbackFuncId = 0;
            }

            @Override
            public void onOauthLoginResult(int code, String msg) {
                // The login id is not cleared here. It stays registered until
                // SDK_SetOauthLoginCallback stores another id.
                if (m_OauthLoginCallbackFuncId == 0) {
                    return;
                }
                final String sResult = code + "," + msg;
                final int iCallbackID = m_OauthLoginCallbackFuncId;

                Cocos2dxActivity activity = (Cocos2dxActivity)m_Context;
                //调用lua回调
                activity.runOnGLThread(new Runnable() {
                    public void run() {
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, sResult);
                    }
                });
            }

            @Override
            public void onDownLoadCharHeadImgOKResult(int code, String msg) {
                if (m_DownloadHeadImgCallbackFuncId == 0) {
                    return;
                }
                // Only msg is forwarded to Lua, and code is dropped.
                final String sResult = msg;
                final int iCallbackID = m_DownloadHeadImgCallbackFuncId;

                Cocos2dxActivity activity = (Cocos2dxActivity)m_Context;
                activity.runOnGLThread(new Runnable() {
                    public void run() {
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, sResult);
                    }
                });
            }

            @Override
            public void onNetStateChanged(boolean connected) {
                if (m_netStateChangedCallbackFuncId == 0) {
                    return;
                }
                // The boolean becomes "true" or "false". The id stays registered, so every change
                // is reported.
                final String sResult = connected + "";
                final int iCallbackID = m_netStateChangedCallbackFuncId;
                Cocos2dxActivity activity = (Cocos2dxActivity)m_Context;
                activity.runOnGLThread(new Runnable() {
                    public void run() {
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, sResult);
                    }
                });
            }

            @Override
            public void onSplashResult(final int sReason) {
                if (m_showSplashCallbackFuncId == 0) {
                    return;
                }
                final int iCallbackID = m_showSplashCallbackFuncId;
                Cocos2dxActivity activity = (Cocos2dxActivity)m_Context;
                activity.runOnGLThread(new Runnable() {
                    public void run() {
                        // sReason is not used, and Lua always receives "enter". The splash id is
                        // kept, so later reports reach the same function.
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, "enter");
                    }
                });
            }

            @Override
            public void onCheckPrivacyResult(final String code) {
                if (m_checkPrivacyCallbackFuncId == 0) {
                    return;
                }
                final int iCallbackID = m_checkPrivacyCallbackFuncId;
                Cocos2dxActivity activity = (Cocos2dxActivity)m_Context;
                activity.runOnGLThread(new Runnable() {
                    public void run() {
                        // The code string from the SDK goes to Lua unchanged.
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, code);
                    }
                });
            }
        };
    }

    /**
     * Sends 1 or 0 through onInitResult depending on m_bInitOk. InitSdk calls it only after
     * setting the flag, so there it always reports 1.
     */
    public static boolean onInitSDK() {
        if (m_bInitOk) {
            m_bdSDKCallback.onInitResult(1);
        } else {
            m_bdSDKCallback.onInitResult(0);
        }
        return m_bInitOk;
    }


    public static void OnNetStateChanged(boolean bState) {
        // This can be reached from onReceive before Init has built the callback, so a null
        // callback is skipped.
        IRdSdkCallback sdkCallback = RdSdkHelper.m_bdSDKCallback;
        if (sdkCallback != null) {
            sdkCallback.onNetStateChanged(bState);
        }
    }

    /**
     * Returns false, leaving the result unhandled here, until InitSdk has finished and a loaded
     * SDK exists.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (m_bInitOk) {
            if (m_BdSDK != null) {
                return m_BdSDK.onActivityResult(requestCode, resultCode, data);
            }
        }
        return false;
    }

    /**
     * Notifies the auxiliary SDKs first and the loaded SDK last. onResume uses the same order.
     */
    public static void onPause() {
        if (m_AuxSdks != null) {
            for (int i = 0; i < m_AuxSdks.size(); i++) {
                RdAuxSdkBase pISdk = m_AuxSdks.elementAt(i);
                if (pISdk != null) {
                    pISdk.onPause(RdSdkHelper.m_Activity);
                }
            }
        }

        if (m_BdSDK != null) {
            m_BdSDK.onPause();
        }
    }

    public static void onResume() {
        if (m_AuxSdks != null) {
            for (int i = 0; i < m_AuxSdks.size(); i++) {
                RdAuxSdkBase pISdk = m_AuxSdks.elementAt(i);
                if (pISdk != null) {
                    pISdk.onResume(RdSdkHelper.m_Activity);
                }
            }
        }

        if (m_BdSDK != null) {
            m_BdSDK.onResume();
        }
    }

    /**
     * Only the loaded SDK hears onStop and onRestart. The auxiliary SDKs get just pause, resume
     * and destroy.
     */
    public static void onStop() {
        if (m_BdSDK != null) {
            m_BdSDK.onStop();
        }
    }

    public static boolean onBackPressed() {
        if (m_BdSDK != null) {
            return m_BdSDK.onBackPressed();
        }
        return false;
    }

    /**
     * The auxiliary instances stay in m_AuxSdks after their onDestroy call.
     */
    public static void onDestroy() {
        if (m_AuxSdks != null) {
            for (int i = 0; i < m_AuxSdks.size(); i++) {
                RdAuxSdkBase pISdk = m_AuxSdks.elementAt(i);
                if (pISdk != null) {
                    pISdk.onDestroy();
                }
            }
        }

        if (m_BdSDK != null) {
            m_BdSDK.onDestroy();
        }
    }

    public static void onRestart() {
        if (m_BdSDK != null) {
            m_BdSDK.onRestart();
        }
    }

    public static void onPermissionsGranted(boolean result) {
    }

    static public int getGameVersion() {
        return m_iGameVersion;
    }

    static public String getDeviceId() {
        return m_deviceId;
    }


    /**
     * Drops the first and last characters of the stored value, so "'abc'" becomes "abc". A missing
     * key gives "". The value must have at least two characters, or substring throws.
     */
    static public String getAndroidValueString(Bundle meta, String key) {
        String str = meta.getString(key);
        if (str != null) {
            str = str.substring(1, str.length() - 1);
            return str;
        }
        return "";
    }

    static public boolean loadGameInfo(Context context) {
        return true;
    }

    public static Context getContext() {
        return m_Context;
    }

    static public enum CARRIOR_TYPE {
        NONE,
        CHINA_MOBILE,
        CHINA_UNION,
        CHINA_TELECOM

    }

    /**
     * 判断手机SIM卡是否就绪
     *
     * @param context
     *            上下文
     * @return true 就绪 / false 没有就绪
     */
    private static boolean getSimState(Context context) {
        // Only SIM_STATE_READY counts. Absent, locked and unknown states all return false.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = tm.getSimState();
        if (simState == TelephonyManager.SIM_STATE_READY) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取匹配的运营商的MNC
     *
     * @param context
     *            上下文
     * @return 如果有SIM卡和SIM卡准备就绪,返回正确的MNC,否则返回空字符串;
     */
    public static String getOperator(Context context) {
        // Returns the operator string only when the SIM is ready and getSimOperator is non-null.
        // Otherwise it returns "".
        String mnc = "";
        boolean hasSim = getSimState(context);
        if (hasSim) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            mnc = tm.getSimOperator();
            if (mnc != null) {
                return mnc;
            } else {
                mnc = "";
            }
        }
        return mnc;
    }

    /**
     * Chains getOperator on the stored context into getOperatorByMnc, so it needs Init to have
     * stored m_Context.
     */
    static public CARRIOR_TYPE getOperatorCode() {
        return RdSdkHelper.getOperatorByMnc(RdSdkHelper.getOperator(RdSdkHelper.getContext()));
    }

    /**
     * An empty or null string gives NONE at once. Otherwise the parsed number picks the enum value
     * through the switch, for example "46006" parses to 46006 and gives CHINA_UNION.
     */
    static public CARRIOR_TYPE getOperatorByMnc(String mnc) {
        if( TextUtils.isEmpty(mnc )) {
            return CARRIOR_TYPE.NONE;
        }

        int iCarrier = 0;
        try {
            iCarrier = Integer.parseInt(mnc);
        } catch (final NumberFormatException e) {
            e.printStackTrace();
            iCarrier = 0;
        }
        CARRIOR_TYPE ct = CARRIOR_TYPE.NONE;
        switch (iCarrier) {
            case 46011:
            case 46003:
            case 46005:
                ct = CARRIOR_TYPE.CHINA_TELECOM;
                break;
            case 46006:
                ct = CARRIOR_TYPE.CHINA_UNION;
                break;
            case 46020:
            case 46000:
            case 46002:
            case 46007:
                ct = CARRIOR_TYPE.CHINA_MOBILE;
                break;
            case 46001:
                ct = CARRIOR_TYPE.CHINA_UNION;
                break;
            default:
                break;
        }
        return ct;
    }


    /**
     * Returns false when no SDK was loaded. SDK_ShowExit relies on that to release its busy flag
     * at once.
     */
    static public boolean SDK_CanShowExit() {
        if (m_BdSDK != null) {
            return m_BdSDK.canShowExit();
        }
        return false;
    }

    public final void SDK_DoVibrate(int time) {
    }

    /**
     * Acts only when both the activity and the loaded SDK exist. It runs on the calling thread,
     * not the UI thread.
     */
    static public void SDK_JoinQQGroup(String key) {
        if (m_Activity == null) {
            return;
        }
        if (m_BdSDK != null) {
            m_BdSDK.doJoinQQGroup(key);
        }
    }

    /**
     * Sends "true" or "false" to the Lua function registered with
     * SDK_SetChargerStatesChangedCallback. It does nothing before Init or while no id is
     * registered.
     */
    static public void OnPowerChargerStatesChanged(final boolean bIsConnected) {
        if (m_Context == null) {
            return;
        }

        if (m_chargerStatesChangedFuncId == 0) {
            return;
        }

        final String sResult = bIsConnected + "";
        final int iCallbackID = m_chargerStatesChangedFuncId;

        Cocos2dxActivity activity = (Cocos2dxActivity)m_Context;
        activity.runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, sResult);
            }
        });
    }

    /**
     * Lua receives "current,max". For example, 7 of 15 gives "7,15".
     */
    static public void OnVolumeStateChanged(int current, int max) {
        if (m_Context == null) {
            return;
        }

        if (m_VolumeChnagedCallbackFuncId == 0) {
            return;
        }

        final String sResult = current + "," + max;
        final int iCallbackID = m_VolumeChnagedCallbackFuncId;

        Cocos2dxActivity activity = (Cocos2dxActivity)m_Context;
        activity.runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, sResult);
            }
        });
    }

    static public void OnAudioNoiseDPChanged(double dp) {

        if (m_Context == null) {
            return;
        }

        if (m_AudioNoiseChangedCallbackFuncId == 0) {
            return;
        }

        // Uses Java's double-to-string form, so 42.5 is sent as "42.5".
        final String sResult = dp + "";
        final int iCallbackID = m_AudioNoiseChangedCallbackFuncId;
        Cocos2dxActivity activity = (Cocos2dxActivity)m_Context;
        activity.runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, sResult);
            }
        });
    }

    /**
     * SDK_GetBrightness calls this with an int percent widened to double, so 50 reaches Lua as
     * "50.0".
     */
    static public void OnBrightnessChanged(double brightness) {
        if (m_Context == null) {
            return;
        }

        if (m_BrightnessChangedCallbackFuncId == 0) {
            return;
        }

        final String sResult = brightness + "";
        final int iCallbackID = m_BrightnessChangedCallbackFuncId;
        Cocos2dxActivity activity = (Cocos2dxActivity)m_Context;
        activity.runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, sResult);
            }
        });
    }


    static public void SDK_Run() {
    }

    /**
     * Only stores the id that onInitResult reports to, and it always returns true. It must be
     * called before InitSdk for the init result to reach Lua.
     */
    static public boolean SDK_Init(int ids) {

        m_sdkInitCallbackFuncId = ids;
        return true;
    }


    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot find, which turns into
     * false. Any other outcome leaves true.
     */
    static public boolean SDK_IsApkExists(String pkg) {
        PackageManager pckMan = m_Activity.getPackageManager();

        boolean isexit = true;
        try {
            pckMan.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            isexit = false;
        }
        return isexit;
    }

    /**
     * Posts the SDK query while holding the busy flag described above. A second call made before
     * the result arrives returns without doing anything.
     */
    static public void SDK_DoInitQuery(int fid) {
        Activity mthiz = (Activity) Cocos2dxActivity.getContext();
        if (mthiz == null || m_bHasCallback) {
            return;
        }

        if (m_Activity == null) {
            return;
        }

        // The flag is set on the calling thread before posting, so a repeat call made before the
        // UI thread runs the task is already refused.
        m_callbackFuncId = fid;
        m_bHasCallback = true;

        m_Activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    // If no SDK was loaded, this throws NullPointerException. The catch then
                    // releases the flag so the query can be retried.
                    m_BdSDK.onDoInitQuery();
                } catch (Exception e) {
                    m_bHasCallback = false;
                    m_callbackFuncId = 0;
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Both references are checked before posting. Errors raised by the SDK on the UI thread are
     * only printed.
     */
    static public final void SDK_DoIapComment(final String url) {
        if (m_Activity == null) {
            return;
        }

        if (m_BdSDK == null) {
            return;
        }

        m_Activity.runOnUiThread(new Runnable() {
            public void run() {
                try {

                    m_BdSDK.doIapComment(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    static public final void SDK_DoShareGameLink(final String urlstr) {
        if (m_Activity == null) {
            return;
        }

        if (m_BdSDK == null) {
            return;
        }

        m_Activity.runOnUiThread(new Runnable() {
            public void run() {
                try {

                    m_BdSDK.doShareGameLink(urlstr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    static public void SDK_DoPay( final String payCode, final String extData, int fid) {
        Activity mthiz = (Activity) Cocos2dxActivity.getContext();
        if (mthiz == null) {
            return;
        }

        if (m_Context == null) {
            return;
        }

        // The id is stored before the task is posted, so a pay result that arrives as soon as
        // doPay starts already finds it. Each call replaces the previous id.
        m_payCallbackFuncId = fid;
        m_sBillingIndex = payCode;

        m_Activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    // m_BdSDK is not checked before posting. A missing SDK surfaces here as a
                    // printed NullPointerException, and no pay result is sent.
                    m_BdSDK.doPay(payCode, extData, fid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    static public void SDK_ShowSplash(int fid) {
        if (m_Activity == null) {
            return;
        }

        // The id is stored even when no SDK was loaded, in which case the posted call fails inside
        // its catch.
        m_showSplashCallbackFuncId = fid;
        //如果m_showSplashCallbackFuncId为0，则不回调
        m_Activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    m_BdSDK.doShowSplash(fid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    static public void SDK_ShowVideo(int fid) {
        if (m_Activity == null) {
            return;
        }

        if (m_BdSDK == null) {
            return;
        }

        // Each show replaces the previous id. onViewVideoResult keeps it only while results equal
        // 2.
        m_showVideoCallbackFuncId = fid;

        m_Activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    m_BdSDK.doShowVideo(fid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    static public void SDK_ShowBanner(final boolean isShow) {
        if (m_Activity == null) {
            return;
        }

        if (m_BdSDK == null) {
            return;
        }

        m_Activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    m_BdSDK.doShowBanner(isShow);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    static private View m_BannerView = null;

    /**
     * The check runs on the calling thread, and it returns false when the activity or SDK is
     * missing.
     */
    static public boolean SDK_IsBannerLoaded() {
        if (m_Activity == null) {
            return false;
        }

        if (m_BdSDK == null) {
            return false;
        }

        return m_BdSDK.isLoadedBanner();
    }

    /**
     * Unlike SDK_ShowBanner, there is no SDK check before posting. A missing SDK is only caught
     * and printed inside the task.
     */
    static public void SDK_ShowMedium(final boolean isShow) {
        if (m_Activity == null) {
            return;
        }

        m_Activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    m_BdSDK.doShowMedium(isShow);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    static public boolean SDK_IsMediumLoaded() {
        if (m_Activity == null) {
            return false;
        }

        if (m_BdSDK == null) {
            return false;
        }

        return m_BdSDK.isLoadedMedium();
    }

    static private View m_NativeView = null;

    /**
     * The fid is registered for onViewInterstitialsAdsResult and passed to the SDK.
     */
    static public void SDK_ShowInterstitialAd(final int fid) {
        if (m_Activity == null) {
            return;
        }
        m_showInterstitialCallbackFuncId = fid;

        m_Activity.runOnUiThread(new Runnable() {
            public void run() {
                try {

                    m_BdSDK.doShowInterstitialAd(fid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * The busy flag is taken before SDK_CanShowExit is checked. When that check returns false, the
     * flag is released at once; otherwise the fid is registered for the exit result, which
     * releases it.
     */
    static public boolean SDK_ShowExit(int fid) {
        if (m_Context == null) {
            return false;
        }

        Activity mthiz = (Activity) Cocos2dxActivity.getContext();
        if (mthiz == null || m_bHasCallback) {
            return false;
        }

        m_callbackFuncId = fid;
        m_bHasCallback = true;

        boolean bRet = false;
        // The id is registered for the exit result only when a dialog can be shown. The task's
        // catch clears all three fields if onShowExit throws.
        if (SDK_CanShowExit()) {
            bRet = true;
            m_ExitGameCallbackFuncId = fid;
            m_Activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        m_BdSDK.onShowExit();
                    } catch (Exception e) {
                        m_bHasCallback = false;
                        m_callbackFuncId = 0;
                        m_ExitGameCallbackFuncId = 0;
                        e.printStackTrace();
                    }
                }
            });
        } else {
            m_bHasCallback = false;
            m_callbackFuncId = 0;
        }
        return bRet;
    }


    /**
     * Dereferences m_Activity directly, so calling this before Init throws on the calling thread.
     */
    static public void SDK_ShowToastText(final String text) {
        m_Activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(m_Activity, text, Toast.LENGTH_LONG).show();
            }
        });

    }


    static public final int SDK_GetGameVersion() {
        return getGameVersion();
    }

    static public final String SDK_GetDeviceId() {
        return getDeviceId();
    }

    static public final boolean SDK_GetPowerChargerState() {
        if (m_Context == null) {
            return false;
        }

        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // With a null receiver, registerReceiver registers nothing and returns the last sticky
        // ACTION_BATTERY_CHANGED intent. That intent carries the current battery state.
        Intent batteryStatus = m_Context.registerReceiver(null, ifilter);

        // 获取充电状态
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging. A missing status defaults to -1 and gives false.
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;


        return isCharging;
    }

    static public final String SDK_GetVolumeState() {
        // Reads the music stream only and returns "current,max", for example "7,15". It returns ""
        // when no AudioManager is available.
        AudioManager am = (AudioManager) m_Context.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            int curVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            return curVolume + "," + maxVolume;
        }

        return "";
    }

    static public final int SDK_GetBrightness() {
        int value = 0;

        ContentResolver resolver = m_Activity.getContentResolver();
        try {
            value = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);

            // Scales the 0–255 system setting to a percentage with truncation, so 128 gives 50.196
            // and then 50.
            value = (int) (value / 255.0 * 100);
            // Also pushes the percentage to the Lua brightness callback when one is registered. A
            // failure to read the setting skips this and returns 0.
            OnBrightnessChanged(value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    static public final String SDK_GetUMIDString() {
        return RdAuxSdkUmeng.getUMIDString(m_Context);
    }


    static public final String SDK_GetThirdPartyAuthIDString() {
        return RdAuxSdkUmeng.GetOauthUserID();
    }

    static public final String SDK_GetProfileString() {
        return RdAuxSdkUmeng.GetProfileString();
    }

    static public void SDK_DoOauthLogin(final String type) {
        if (m_Activity == null) {
            return;
        }

        m_Activity.runOnUiThread(new Runnable() {
            public void run() {
                try {

                    // The shared callback is handed over, so a login result reported through it
                    // reaches onOauthLoginResult and the id set by SDK_SetOauthLoginCallback.
                    RdAuxSdkUmeng.DoOauthLogin(type, m_Activity, m_Context, m_bdSDKCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    static public void SDK_DoDeleteOauth(final String type) {
        if (m_Activity == null) {
            return;
        }

        m_Activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    RdAuxSdkUmeng.DeleteOauth(type, m_Activity, m_Context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * This and the other SDK_Set...Callback methods return false and store nothing until InitSdk
     * has finished. Passing 0 turns the matching report off.
     */
    static public final boolean SDK_SetOauthLoginCallback(int fid) {
        if (isInitOk()) {
            m_OauthLoginCallbackFuncId = fid;
            return true;
        }
        return false;
    }

    static public final boolean SDK_SetDownloadHeadImgCallback(int fid) {
        if (isInitOk()) {
            m_DownloadHeadImgCallbackFuncId = fid;
            return true;
        }
        return false;
    }


    static public boolean selfPermissionGranted(String permission) {
        // For Android < Android M, self permissions are always granted.
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (m_Activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                // targetSdkVersion >= Android M, we can
                // use Context#checkSelfPermission
                result = m_Activity.getApplicationContext().checkSelfPermission(permission)
                        == PackageManager.PERMISSION_GRANTED;
            } else {
                // targetSdkVersion < Android M, we have to use PermissionChecker
                result = PermissionChecker.checkSelfPermission(m_Activity.getApplicationContext(), permission)
                        == PermissionChecker.PERMISSION_GRANTED;
            }
        }

        return result;
    }

    static public final String SDK_GetLanguage() {
        return Locale.getDefault().getLanguage();
    }

    static public final String SDK_GetCountry() {
        return Locale.getDefault().getCountry();
    }

    /**
     * The same id also receives onGetPermanentItemResult reports, because both handlers read
     * m_payRecoveryCallbackFuncId.
     */
    static public boolean SDK_SetPayRecoveryCallback(int fid) {
        if (isInitOk()) {
            m_payRecoveryCallbackFuncId = fid;
            return true;
        }
        return false;
    }

    static public boolean SDK_SetChargerStatesChangedCallback(int fid) {
        if (isInitOk()) {
            m_chargerStatesChangedFuncId = fid;
            return true;
        }
        return false;
    }

    static public boolean SDK_SetVolumeChangedCallback(int fid) {
        if (isInitOk()) {
            m_VolumeChnagedCallbackFuncId = fid;

            return true;
        }
        return false;
    }

    static public boolean SDK_SetAudioNoiseDPChangedCallback(int fid) {

        if (isInitOk()) {
            m_AudioNoiseChangedCallbackFuncId = fid;

            return true;
        }
        return false;
    }

    static public boolean SDK_SetBrightnessChangedCallback(int fid) {

        if (isInitOk()) {
            m_BrightnessChangedCallbackFuncId = fid;

            return true;
        }
        return false;
    }


    static private Set<String> m_PermanentItemSet = new HashSet<String>();

    /**
     * Adding a type that is already present changes nothing, because a set keeps each type once.
     */
    static public void SDK_AddPermanentItemId(String type) {
        if (!m_PermanentItemSet.contains(type)) {
            m_PermanentItemSet.add(type);
        }
    }

    /**
     * The first title and price stored for a type win. Later calls with the same type do not
     * overwrite them.
     */
    static public void SDK_AddOrderItemsData(String type, String title, String price) {
        if (!m_sItemNameMap.containsKey(type)) {
            m_sItemNameMap.put(type, title);
        }

        if (!m_sItemPricemap.containsKey(type)) {
            m_sItemPricemap.put(type, price);
        }
    }

    static public void SDK_DoDebugClearAllItems() {
        if (m_Activity == null) {
            return;
        }

        m_Activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    m_BdSDK.DoDebugClearAllItems();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    static public boolean isPermanentItem(String item) {
        if (m_PermanentItemSet.contains(item)) {
            return true;
        }

        return false;
    }

    /**
     * Unknown items report the price "0" rather than null.
     */
    static public String getItemPrice(String item) {
        if (m_sItemPricemap.containsKey(item)) {
            return m_sItemPricemap.get(item);
        }
        return "0";
    }

    static public String getItemName(String item) {
        if (m_sItemNameMap.containsKey(item)) {
            return m_sItemNameMap.get(item);
        }
        return "";
    }

    /**
     * Counts only an active network of type Wi-Fi or mobile, plus Ethernet when the platform
     * defines that constant. A null manager or a null active network gives false.
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected() {
        if (m_Context == null) {
            return false;
        }

        ConnectivityManager conn = (ConnectivityManager)
                m_Activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conn != null) {
            NetworkInfo networkInfo = conn.getActiveNetworkInfo();
            List<Integer> networkTypes = new ArrayList<Integer>();
            networkTypes.add(ConnectivityManager.TYPE_WIFI);
            networkTypes.add(ConnectivityManager.TYPE_MOBILE);
            try {
                // Looks the constant up by reflection. When the field does not exist, the list
                // keeps just Wi-Fi and mobile, while an access failure is rethrown unchecked.
                Field typeFields = ConnectivityManager.class.getDeclaredField("TYPE_ETHERNET");
                networkTypes.add(typeFields.getInt(null));
            } catch (NoSuchFieldException e) {
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            return networkInfo != null && networkTypes.contains(networkInfo.getType());
        }
        return false;
    }

    /**
     * Unlike the other setters, this one also requires a stored activity before it checks
     * m_bInitOk.
     */
    static public boolean SDK_SetNetStateChangedCallback(int fid) {
        if (m_Activity == null) {
            return false;
        }

        if (isInitOk()) {
            m_netStateChangedCallbackFuncId = fid;

            return true;
        }
        return false;
    }

    static public boolean SDK_IsLocalWiFiAvailable() {
        if (mConnManager == null) {
            return false;
        }

        // Asks for the Wi-Fi network specifically, whether or not it is the active one.
        NetworkInfo wifi = mConnManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // getNetworkInfo returns null on devices without Wi-Fi.
        if (wifi == null) {
            return false;
        }
        NetworkInfo.State wifiState = wifi.getState();
        if (NetworkInfo.State.CONNECTED == wifiState)
            return true;
        return false;
    }

    static public boolean SDK_IsInternetConnectionAvailable() {
        if (mConnManager == null) {
            return false;
        }

        // Looks only at the active network, of any type, and requires isAvailable.
        NetworkInfo info = mConnManager.getActiveNetworkInfo();
        if (info != null && info.isAvailable())
            return true;
        return false;
    }

    static public final void SDK_AppsFlyerEvent(float dvalue, String json) {
    }


    static public JSONObject getJSON(String sparam) throws JSONException {
        return new JSONObject(sparam);
    }

    /**
     * Wi-Fi is tested first, so a connected Wi-Fi gives 1 even though the active-network test
     * would also pass. Any other available network gives 2, and none gives 0.
     */
    static public int SDK_GetInternetConnectionStatus() {

        if (SDK_IsLocalWiFiAvailable())
            return 1;
        if (SDK_IsInternetConnectionAvailable())
            return 2;

        return 0;
    }


    static public void SDK_JumpToSelectWifi() {
        Intent wifiSettingsIntent = new Intent();
        // Starts the platform's Wi-Fi picker by action string from m_Activity, so Init must have
        // run.
        wifiSettingsIntent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
        m_Activity.startActivity(wifiSettingsIntent);
    }

    /**
     * Both converters are taken from ZHConverter.getInstance with the matching mode constant, and
     * the input goes to convert unchanged.
     */
    static public String SDK_ConvertToSimple(String traditionSource) {
        return ZHConverter.getInstance(ZHConverter.SIMPLIFIED).convert(traditionSource);
    }

    static public String SDK_ConvertToTradition(String simpleSource) {
        return ZHConverter.getInstance(ZHConverter.TRADITIONAL).convert(simpleSource);
    }

    @SuppressLint("NewApi")
    static public void SDK_CopyToClipboard( final String sStr ) {
        try {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // The clipboard manager is looked up inside the task on the UI thread. The
                    // outer try covers only the posting, not errors thrown later inside run.
                    ClipboardManager myClipboard = (ClipboardManager) Cocos2dxActivity.getContext().getSystemService(Context.CLIPBOARD_SERVICE);

                    ClipData myClip = ClipData.newPlainText("Copied Text", sStr);
                    myClipboard.setPrimaryClip(myClip);
                }
            };
            m_Activity.runOnUiThread(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static public void SDK_DoDownloadImg(String source, String tag, String name) {
        String url = RdAuxSdkUmeng.GetImgURL();
        // RdImageUtils receives source, tag and the shared callback, and the URL from
        // RdAuxSdkUmeng.GetImgURL is passed to execute. The name argument is not passed on.
        new RdImageUtils(source, tag, m_bdSDKCallback).execute(url);
    }

    public static final void SDK_RoportLuaCrash(final String errorMsg) {
        try {
            // Wraps the Lua error text in a Throwable for the crash reporter. Any exception from
            // reporting is swallowed, so a failed report never reaches the caller.
            CrashReport.postCatchedException(new Throwable(errorMsg));
        } catch (Exception e) {
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Recomputes connectivity from the active network on every broadcast. It reports true only
        // when that network exists and isAvailable, and false otherwise.
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);//获取网络服务
        NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            OnNetStateChanged(true);
        } else {
            OnNetStateChanged(false);
        }
    }

    public static int getAdValue() {
        return 3;
    }

    public static void SDK_LoginSdk() {
        if (m_Activity == null) {
            return;
        }

        m_Activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    m_BdSDK.doLoginSdk();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public static void SDK_MoreGames() {
        if (m_Activity == null) {
            return;
        }

        m_Activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    m_BdSDK.doMoreGames();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public static int getStateBarHeight() {
        return 0;
    }

    public static String SDK_GetUUID() {
        // The value does not come from the device. These getters return one of two fixed labels,
        // chosen by HarmonyUtils.isHarmonyOs.
        return HarmonyUtils.isHarmonyOs() ? "harmony_uuid" : "android_uuid";
    }

    public static String SDK_GetIMEI() {
        return HarmonyUtils.isHarmonyOs() ? "harmony_imei" : "android_imei";
    }

    public static String SDK_GetAndroidID() {
        return HarmonyUtils.isHarmonyOs() ? "harmony_id" : "android_id";
    }

    public static String SDK_GetDeviceID() {
        return HarmonyUtils.isHarmonyOs() ? "harmony_deviceId" : "android_deviceId";
    }

    public static String SDK_GetSerial() {
        return HarmonyUtils.isHarmonyOs() ? "harmony_serial" : "android_serial";
    }

    public static String SDK_GetSha() {
        return AppSigning.getSha1(m_Context);
    }

    public static void SDK_GetOAID(final int callback) {
        Log.d(TAG + " oaid:", "1");
        // The reply is posted to the GL thread, and Lua receives one of two fixed strings chosen
        // by HarmonyUtils.isHarmonyOs.
        m_Activity.runOnGLThread(new Runnable() {
            final int iCallbackID = callback;

            public void run() {
                if (HarmonyUtils.isHarmonyOs()) {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, "harmony_oaid");
                } else {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, "android_oaid");
                }
            }
        });
    }

    public static void SDK_VibrateList( int state)  {
        // Positive states start a repeating pattern of 100 ms steps that loops from index 0 until
        // cancelled. Zero or negative cancels it and clears the flag.
        if( state > 0 ) {
            // The flag stops repeated positive calls from restarting the pattern while it is
            // already running.
            if( !__isStart ){

                Vibrator myVibrator = (Vibrator) m_Activity.getSystemService(Context.VIBRATOR_SERVICE);
                long [] pattern = {100, 100, 100, 100};

                //n是将pattern的第n个位置的数字作为下一次循环的开始，-1表示不循环
                myVibrator.vibrate(pattern, 0);
                __isStart= true;
            }

        }else{
            Vibrator vibrator = (Vibrator) m_Activity.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.cancel();
            __isStart = false;
        }
    }

    private static boolean __isStart = false;
    /**
     * Vibrates once for len milliseconds. There is no check of the flag used by SDK_VibrateList.
     */
    public static void SDK_Vibrate(int len) {
        Vibrator myVibrator = (Vibrator) m_Activity.getSystemService(Context.VIBRATOR_SERVICE);
        myVibrator.vibrate(len);
    }

    public static void SDK_ExitGame(int fid) {
        if (m_Activity == null) {
            return;
        }

        // The task reads this field when it runs on the UI thread, not the fid argument. An exit
        // result that arrives before then clears it to 0.
        m_ExitGameCallbackFuncId = fid;

        m_Activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    m_BdSDK.doExitGame(m_ExitGameCallbackFuncId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * A fid of 0 opens the privacy policy at once on the calling thread. Any other fid is stored
     * for onCheckPrivacyResult, and the check runs on the UI thread without a catch.
     */
    public static void SDK_CheckPrivacyPolicy(int fid) {
        if (fid == 0) {
            m_BdSDK.doJumpPrivacyPolicyUri();
        } else {
            m_checkPrivacyCallbackFuncId = fid;
            m_Activity.runOnUiThread(new Runnable() {
                public void run() {
                    m_BdSDK.doCheckPriPolicy();
                }
            });
        }
    }

    /**
     * This and the getters below call m_BdSDK directly on the calling thread, so they need Init to
     * have loaded an SDK.
     */
    public static void SDK_JumpAgreement(int index) {
        m_BdSDK.doJumpAgreement(index);
    }

    public static String SDK_GetChannel(){
        return m_BdSDK.doGetChannel();
    }

    public static boolean SDK_IsShowMoreGamesButton() {
        return m_BdSDK.isShowMoreGamesButton();
    }

    public static boolean SDK_IsShowGuestLogin() {
        return m_BdSDK.isShowGuestLogin();
    }

    public static final void SDK_SetOpenAudioDetector(boolean value) {
    }

    /**
     * Returns true whatever value is passed.
     */
    public static final boolean SDK_CheckPermissionGranted(boolean value) {
        return true;
    }
}

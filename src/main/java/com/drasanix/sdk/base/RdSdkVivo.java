/*
 * Implements the channel contract with the com.galbetec ad screens and plain Android dialogs and
 * intents, using the activity and callback that defualtInit stored, so that call has to come
 * first. Splash and reward video open as separate activities, and the splash's end is caught by a
 * one-shot lifecycle listener. The banner lives in m_Banner between show and hide. Exit and
 * privacy prompts are non-cancelable dialogs, and a privacy acceptance persists in the
 * "rdsdk_vivo" preferences, so later checks answer without asking. Policy, QQ group and comment
 * links open through ACTION_VIEW.
 */
package com.drasanix.sdk.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.drasanix.sdk.RdSdkThridDef;
import com.galbetec.AdBanner;
import com.galbetec.AdInterstitial;
import com.galbetec.activity.RewardVideoActivity;
import com.galbetec.activity.splash.UnifiedSplashDetailsLandscapeActivity;
import com.galbetec.activity.splash.UnifiedSplashPortraitActivity;

/**
 * The vivo channel: its ads are the com.galbetec screens. It sells nothing, so every purchase is
 * answered unpaid.
 */
public class RdSdkVivo extends RdSdkBase {
    private static final String TAG = "RdSdkVivo";
    private static final String PREFS = "rdsdk_vivo";
    private static final String KEY_PRIVACY_ACCEPTED = "privacy_accepted";
    /**
     * doJoinQQGroup appends the key as given to the end of this string, so the key becomes the
     * last value of the encoded query.
     */
    private static final String QQ_GROUP_URI = "mqqopensdkapi://bizAgent/qm/qr?url="
            + "http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D";

    /**
     * Null while no banner is shown; isLoadedBanner reports only whether this field is set.
     */
    private AdBanner m_Banner = null;

    @Override
    public String doGetChannel() {
        return "vivo";
    }

    /** The ad screens set themselves up; RdSdkHelper reports the init result. */
    @Override
    public void onInit() {
    }

    /** Opens the splash that fits the game's orientation; onSplashResult follows once it has ended. */
    @Override
    public void doShowSplash(int fid) {
        // Read at call time, so a rotation before the call picks the other splash screen.
        boolean landscape = m_Activity.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        final Class<? extends Activity> splash = landscape
                ? UnifiedSplashDetailsLandscapeActivity.class : UnifiedSplashPortraitActivity.class;
        final Application app = m_Activity.getApplication();
        // Registered before startActivity so the splash's destruction cannot be missed. It
        // unregisters itself on the first match, so each doShowSplash reports at most once, always
        // with 0.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                // Any other activity being destroyed, including the game's own, is ignored.
                if (splash.isInstance(activity)) {
                    app.unregisterActivityLifecycleCallbacks(this);
                    m_Callback.onSplashResult(0);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        m_Activity.startActivity(new Intent(m_Activity, splash));
    }

    /** The reward screen tells Lua the result itself, through the callback id it is given. */
    @Override
    public void doShowVideo(int fid) {
        Intent intent = new Intent(m_Activity, RewardVideoActivity.class);
        // The id goes to the reward screen as the int extra "callback"; nothing here calls
        // m_Callback.
        intent.putExtra("callback", fid);
        m_Activity.startActivity(intent);
    }

    @Override
    public void doShowBanner(boolean isShow) {
        if (isShow) {
            // A second show keeps the existing banner; hide destroys it and clears the field, so
            // the next show builds a new one.
            if (m_Banner == null) {
                m_Banner = new AdBanner(m_Activity);
            }
        } else if (m_Banner != null) {
            m_Banner.destroy();
            m_Banner = null;
        }
    }

    @Override
    public boolean isLoadedBanner() {
        return m_Banner != null;
    }

    @Override
    public void doShowMedium(boolean isShow) {
    }

    @Override
    public boolean isLoadedMedium() {
        return false;
    }

    @Override
    public void doShowInterstitialAd(int fid) {
        // A new AdInterstitial is created on every call; fid is not used.
        new AdInterstitial(m_Activity);
    }

    @Override
    public void doLoginSdk() {
    }

    @Override
    public void doMoreGames() {
    }

    @Override
    public boolean isShowMoreGamesButton() {
        return false;
    }

    @Override
    public boolean isShowGuestLogin() {
        return false;
    }

    @Override
    public void doPay(String payCode, String extData, int fid) {
        Log.d(TAG, "doPay " + payCode + ": this channel sells nothing");
        // payCode is only logged, and extData and fid are not used; the answer is always
        // onPayFailed.
        m_Callback.onPayFailed();
    }

    @Override
    public void onDoInitQuery() {
        // The start-up query is answered at once with 0 and an empty message.
        m_Callback.onPayRecoveryResult(0, "");
    }

    @Override
    public void DoDebugClearAllItems() {
    }

    @Override
    public boolean canShowExit() {
        return true;
    }

    @Override
    public void onShowExit() {
        confirmExit();
    }

    @Override
    public void doExitGame(int fid) {
        confirmExit();
    }

    private void confirmExit() {
        // Not cancelable, so back or an outside touch leaves it open; only 确定 sends
        // onExitGameResult(1), while 取消 just closes it.
        new AlertDialog.Builder(m_Activity)
            .setCancelable(false)
            .setTitle("提示")
            .setMessage("确定退出游戏吗？")
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    m_Callback.onExitGameResult(1);
                }
            })
            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            })
            .create()
            .show();
    }

    /** "1" at once when the player accepted before; otherwise asks, and keeps an acceptance. */
    @Override
    public void doCheckPriPolicy() {
        final SharedPreferences prefs = m_Activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The flag defaults to false, so a first run or cleared data always shows the dialog.
        if (prefs.getBoolean(KEY_PRIVACY_ACCEPTED, false)) {
            m_Callback.onCheckPrivacyResult("1");
            return;
        }
        new AlertDialog.Builder(m_Activity)
            .setCancelable(false)
            .setTitle("隐私政策")
            .setMessage("请阅读并同意《用户协议》和《隐私政策》后开始游戏。")
            .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Stored before the callback fires, so a check made from the callback already
                    // sees it; apply writes to disk in the background.
                    prefs.edit().putBoolean(KEY_PRIVACY_ACCEPTED, true).apply();
                    dialog.dismiss();
                    m_Callback.onCheckPrivacyResult("1");
                }
            })
            .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Refusal stores nothing, so the next check asks again.
                    m_Callback.onCheckPrivacyResult("0");
                }
            })
            .create()
            .show();
    }

    @Override
    public void doJumpPrivacyPolicyUri() {
        view(RdSdkThridDef.PRIVACY_POLICY_URL);
    }

    /** Index 0 opens the user agreement, any other the privacy policy. */
    @Override
    public void doJumpAgreement(int index) {
        view(index == 0 ? RdSdkThridDef.USER_AGREEMENT_URL : RdSdkThridDef.PRIVACY_POLICY_URL);
    }

    @Override
    public void doJoinQQGroup(String key) {
        // The key is appended without encoding.
        view(QQ_GROUP_URI + key);
    }

    @Override
    public void doIapComment(String url) {
        view(url);
    }

    @Override
    public void doShareGameLink(String url) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, url);
        // A chooser lets the user pick the target app for the plain-text link.
        m_Activity.startActivity(Intent.createChooser(send, "分享"));
    }

    private void view(String uri) {
        try {
            m_Activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "nothing opens " + uri);
        }
    }
}

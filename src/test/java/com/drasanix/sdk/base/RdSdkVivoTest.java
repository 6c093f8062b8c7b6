/*
 * Robolectric tests for the RdSdkHelper entry points of the vivo channel: init, reward video,
 * splash, banner, interstitial, exit dialog, pay, privacy consent and links. Each test calls a
 * helper method and then inspects the started intent, the latest dialog, the view tree or the Lua
 * messages keyed by callback id. press and skip click a control and drain the main looper, so work
 * posted to it finishes before assertions run. Two tests swap static helper fields through bridge
 * to reach paths the public calls cannot.
 */
package com.drasanix.sdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasanix.sdk.RdSdkThridDef;
import com.galbetec.activity.RewardVideoActivity;
import com.galbetec.activity.dialog.BiddingAdExchangeDialog;
import com.galbetec.activity.splash.UnifiedSplashDetailsLandscapeActivity;
import com.galbetec.activity.splash.UnifiedSplashPortraitActivity;

import org.cocos2dx.lua.LuaHost;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

public class RdSdkVivoTest extends LuaHost {

    /**
     * Throws ClassCastException if the latest dialog is not an AlertDialog, which fails the test.
     */
    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(int which) {
        AlertDialog dialog = latestAlert();
        dialog.getButton(which).performClick();
        // Button handlers may post further work, so the looper is drained before anyone reads Lua
        // messages.
        idle();
    }

    @Test
    public void initTellsLuaOnce() {
        RdSdkHelper.SDK_Init(7);
        RdSdkHelper.InitSdk();
        RdSdkHelper.InitSdk();
        assertEquals(Collections.singletonList("1"), lua(7));
        // Init is reported to Lua once even when InitSdk runs twice.
        assertTrue(RdSdkHelper.isInitOk());
    }

    @Test
    public void showVideoOpensTheRewardScreenWithTheCallback() {
        RdSdkHelper.SDK_ShowVideo(9);
        Intent intent = nextStarted();
        assertEquals(RewardVideoActivity.class.getName(), intent.getComponent().getClassName());
        // The Lua callback id travels as the int extra "callback". 0 is what a missing extra would
        // read as.
        assertEquals(9, intent.getIntExtra("callback", 0));
    }

    @Test
    public void splashTellsEnterOnlyOnceItHasEnded() {
        // The splash is shown in portrait by default in this test.
        RdSdkHelper.SDK_ShowSplash(5);
        Intent intent = nextStarted();
        assertEquals(UnifiedSplashPortraitActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<UnifiedSplashPortraitActivity> splash =
                Robolectric.buildActivity(UnifiedSplashPortraitActivity.class, intent).setup();
        idle();
        // Lua 5 stays empty through setup, through the skip and while the activity is finishing.
        // "enter" arrives only once the activity is destroyed.
        assertTrue(lua(5).isEmpty());
        skip(splash.get());
        assertTrue(splash.get().isFinishing());
        assertTrue(lua(5).isEmpty());
        splash.pause().stop().destroy();
        assertEquals(Collections.singletonList("enter"), lua(5));
    }

    /** Taps the splash ad's skip control. */
    static void skip(Activity splash) {
        // Fails the test when no view with this exact text is found.
        View skip = findText(splash.getWindow().getDecorView(), "跳过");
        assertNotNull(skip);
        skip.performClick();
        idle();
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose text equals the
     * given string, or null. contentEquals compares the characters, so a styled CharSequence still
     * matches.
     */
    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void splashInLandscapeOpensTheLandscapeScreen() {
        // The landscape qualifier makes the helper pick the landscape splash activity.
        RuntimeEnvironment.setQualifiers("land");
        RdSdkHelper.SDK_ShowSplash(5);
        assertEquals(UnifiedSplashDetailsLandscapeActivity.class.getName(),
                nextStarted().getComponent().getClassName());
    }

    @Test
    public void bannerIsShownAtTheBottomAndTakenOff() {
        assertFalse(RdSdkHelper.SDK_IsBannerLoaded());
        RdSdkHelper.SDK_ShowBanner(true);
        // Showing twice still leaves a loaded banner, found by its label after the looper drains.
        RdSdkHelper.SDK_ShowBanner(true);
        idle();
        assertTrue(RdSdkHelper.SDK_IsBannerLoaded());
        View banner = findText(activity.getWindow().getDecorView(), "广告");
        assertNotNull(banner);
        RdSdkHelper.SDK_ShowBanner(false);
        // Hiding detaches the banner view and resets the loaded flag.
        assertNull(banner.getParent());
        assertNull(findText(activity.getWindow().getDecorView(), "广告"));
        assertFalse(RdSdkHelper.SDK_IsBannerLoaded());
    }

    @Test
    public void interstitialOpensTheBiddingDialogAndLuaGetsTheResult() throws Exception {
        RdSdkHelper.SDK_ShowInterstitialAd(3);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BiddingAdExchangeDialog);
        assertTrue(dialog.isShowing());
        ((IRdSdkCallback) bridge("m_bdSDKCallback").get(null)).onViewInterstitialsAdsResult(1);
        assertEquals(Collections.singletonList("1"), lua(3));
    }

    @Test
    public void exitGameTellsLuaExitOnlyWhenConfirmed() {
        RdSdkHelper.SDK_ExitGame(4);
        // Declining closes the dialog without a Lua message. Only the positive "确定" button sends
        // "exit".
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(latestAlert().isShowing());
        assertTrue(lua(4).isEmpty());
        RdSdkHelper.SDK_ExitGame(4);
        assertEquals("确定", latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Collections.singletonList("exit"), lua(4));
    }

    @Test
    public void showExitHoldsTheBusyFlagUntilConfirmed() throws Exception {
        assertTrue(RdSdkHelper.SDK_CanShowExit());
        assertTrue(RdSdkHelper.SDK_ShowExit(14));
        // A second request fails while the first dialog is still open. After confirming, requests
        // succeed again.
        assertFalse(RdSdkHelper.SDK_ShowExit(14));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Collections.singletonList("exit"), lua(14));
        assertTrue(RdSdkHelper.SDK_ShowExit(14));
        press(DialogInterface.BUTTON_POSITIVE);

        Field sdk = bridge("m_BdSDK");
        Object vivo = sdk.get(null);
        // With the static SDK field null, the request fails. The original object is put back so
        // the rest of the run sees it.
        sdk.set(null, null);
        assertFalse(RdSdkHelper.SDK_ShowExit(15));
        sdk.set(null, vivo);
        assertTrue(RdSdkHelper.SDK_ShowExit(15));
    }

    @Test
    public void payIsAnsweredUnpaidAndRecoveryFindsNothing() {
        RdSdkHelper.InitSdk();
        RdSdkHelper.SDK_DoPay("gold", "", 6);
        // In this channel a pay request is answered at once with "-1".
        assertEquals(Collections.singletonList("-1"), lua(6));
        RdSdkHelper.SDK_SetPayRecoveryCallback(13);
        RdSdkHelper.SDK_DoInitQuery(0);
        RdSdkHelper.SDK_DoInitQuery(0);
        RdSdkHelper.SDK_DoDebugClearAllItems();
        // Each init query sends "0," with nothing after the comma. Clearing items adds no further
        // message.
        assertEquals(Arrays.asList("0,", "0,"), lua(13));
    }

    @Test
    public void privacyConsentIsAskedOnceAndKept() {
        RdSdkHelper.SDK_CheckPrivacyPolicy(8);
        assertEquals("不同意", latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Declining sends "0" and accepting sends "1". Once accepted, a third call answers "1"
        // without a new dialog, since the latest dialog is still the same object.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Collections.singletonList("0"), lua(8));
        RdSdkHelper.SDK_CheckPrivacyPolicy(8);
        AlertDialog asked = latestAlert();
        assertEquals("同意", asked.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        RdSdkHelper.SDK_CheckPrivacyPolicy(8);
        assertSame(asked, latestAlert());
        assertEquals(Arrays.asList("0", "1", "1"), lua(8));
    }

    @Test
    public void linksOpenTheirPages() {
        // With callback id 0 the call opens the privacy policy page instead of asking.
        RdSdkHelper.SDK_CheckPrivacyPolicy(0);
        assertEquals(RdSdkThridDef.PRIVACY_POLICY_URL, nextStarted().getDataString());
        RdSdkHelper.SDK_JumpAgreement(0);
        assertEquals(RdSdkThridDef.USER_AGREEMENT_URL, nextStarted().getDataString());
        RdSdkHelper.SDK_JoinQQGroup("abc");
        Intent join = nextStarted();
        assertEquals(Intent.ACTION_VIEW, join.getAction());
        // The group key is appended to the opened URI.
        assertTrue(join.getDataString().endsWith("abc"));
        RdSdkHelper.SDK_DoIapComment("market://details?id=x");
        assertEquals("market://details?id=x", nextStarted().getDataString());
        RdSdkHelper.SDK_DoShareGameLink("https://example.com/game");
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing wraps an ACTION_SEND intent carrying the link as text inside a chooser.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://example.com/game", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void thisChannelHasNoMediumLoginOrMoreGames() {
        RdSdkHelper.SDK_ShowMedium(true);
        RdSdkHelper.SDK_LoginSdk();
        RdSdkHelper.SDK_MoreGames();
        // None of these three calls starts an activity, and all three feature flags read false.
        assertNull(nextStarted());
        assertFalse(RdSdkHelper.SDK_IsMediumLoaded());
        assertFalse(RdSdkHelper.SDK_IsShowMoreGamesButton());
        assertFalse(RdSdkHelper.SDK_IsShowGuestLogin());
    }
}

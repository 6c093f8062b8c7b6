/*
 * Robolectric tests for the ad screens: reward video, portrait and landscape splash, banner and
 * bidding interstitial. Activities are built directly and the main looper is drained with idle, or
 * with idleFor where a splash timer matters. Results are checked through Lua messages, the view
 * tree, dialogs and logged ad events. goOffline makes the next screen take its no-network path,
 * and navigationBar changes Robolectric's system UI, so the banner test resets it in finally.
 */
package com.galbetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.drasanix.games.bclg3.vivo.R;
import com.galbetec.activity.RewardVideoActivity;
import com.galbetec.activity.dialog.BiddingAdExchangeDialog;
import com.galbetec.activity.splash.UnifiedSplashDetailsLandscapeActivity;
import com.galbetec.activity.splash.UnifiedSplashPortraitActivity;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.LuaHost;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Collections;

public class AdScreensTest extends LuaHost {

    private void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screens below take their failure paths.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static Intent rewardIntent() {
        // The screen reads the Lua callback id from this extra. Lua 9 receives the result.
        return new Intent().putExtra("callback", 9);
    }

    @Test
    public void rewardVideoTellsLuaOneAndFinishes() {
        RewardVideoActivity reward = Robolectric.buildActivity(RewardVideoActivity.class, rewardIntent()).setup().get();
        idle();
        // Online, the reward is reported as "1" and the activity finishes on its own.
        assertEquals(Collections.singletonList("1"), lua(9));
        assertTrue(reward.isFinishing());
    }

    @Test
    public void rewardVideoWithoutNetworkShowsTheHintAndTellsLuaZero() {
        goOffline();
        RewardVideoActivity reward = Robolectric.buildActivity(RewardVideoActivity.class, rewardIntent()).setup().get();
        idle();
        assertEquals(Collections.singletonList("0"), lua(9));
        AlertDialog hint = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("提示", shadowOf(hint).getTitle().toString());
        // Offline, Lua gets "0" at once, but the activity stays open until the hint's positive
        // button is pressed.
        assertFalse(reward.isFinishing());
        hint.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(reward.isFinishing());
    }

    private static ViewGroup container(Activity splash) {
        return splash.findViewById(R.id.container_splash_ad_view);
    }

    /**
     * Covers three endings of the same screen: a tap on skip, the display timer running out, and
     * an offline start that finishes at once.
     */
    private <T extends Activity> void splashShowsTheAdAndEnds(Class<T> screen) {
        T splash = Robolectric.buildActivity(screen).setup().get();
        idle();
        ViewGroup ad = (ViewGroup) container(splash).getChildAt(0);
        // The ad view's second child is the skip label.
        assertEquals("跳过", ((TextView) ad.getChildAt(1)).getText().toString());
        assertFalse(splash.isFinishing());
        ad.getChildAt(1).performClick();
        assertTrue(splash.isFinishing());

        T timed = Robolectric.buildActivity(screen).setup().get();
        idle();
        assertEquals(1, container(timed).getChildCount());
        // After SHOW_MILLIS − 100 ms the splash is still open. 200 ms more, SHOW_MILLIS + 100 in
        // total, ends it and empties the container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UnifiedVivoSplashAd.SHOW_MILLIS - 100));
        assertFalse(timed.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(timed.isFinishing());
        assertEquals(0, container(timed).getChildCount());

        goOffline();
        T failed = Robolectric.buildActivity(screen).setup().get();
        idle();
        assertTrue(failed.isFinishing());
    }

    @Test
    public void portraitSplashShowsTheAdAndEnds() {
        splashShowsTheAdAndEnds(UnifiedSplashPortraitActivity.class);
    }

    @Test
    public void landscapeSplashShowsTheAdAndEnds() {
        splashShowsTheAdAndEnds(UnifiedSplashDetailsLandscapeActivity.class);
    }

    /** Robolectric's screen has no navigation bar unless one is asked for; it stays until reset. */
    private static void navigationBar(String behavior) throws Exception {
        // SystemUi is reached by class name and reflection. The argument names one of its static
        // behaviour constants, and that value is set on the default display's system UI.
        Class<?> ui = Class.forName("org.robolectric.shadows.SystemUi");
        Field kind = ui.getDeclaredField(behavior);
        Method forDisplay = ui.getDeclaredMethod("systemUiForDefaultDisplay");
        Method set = ui.getDeclaredMethod("setNavigationBarBehavior", kind.getType());
        kind.setAccessible(true);
        forDisplay.setAccessible(true);
        set.setAccessible(true);
        set.invoke(forDisplay.invoke(null), kind.get(null));
    }

    @Test
    public void bannerSitsNearTheBottomOfTheContentUntilDestroyed() throws Exception {
        // The finally block restores NO_NAVIGATION_BAR, so later tests see the default screen.
        navigationBar("THREE_BUTTON_NAVIGATION");
        try {
            AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
            AdBanner banner = new AdBanner(app);
            idle();
            ViewGroup content = app.findViewById(android.R.id.content);
            // The banner is added as the last child of the content view.
            View ad = content.getChildAt(content.getChildCount() - 1);
            assertEquals("广告", ((TextView) ad).getText().toString());
            Point size = new Point();
            app.getWindowManager().getDefaultDisplay().getRealSize(size);
            // The navigation bar takes space, so the content is shorter than the real display.
            assertTrue(content.getHeight() < size.y);
            // The banner's top is 175 px above the content's bottom. With content 1800 px high,
            // its Y is 1625.
            assertEquals(content.getHeight() - 175, ad.getY(), 0.01f);
            banner.destroy();
            // destroy detaches the banner view.
            assertNull(ad.getParent());
        } finally {
            navigationBar("NO_NAVIGATION_BAR");
        }
    }

    private BiddingAdExchangeDialog openBidding() {
        // Creating the interstitial opens the bidding dialog once the looper drains.
        new AdInterstitial(activity);
        idle();
        BiddingAdExchangeDialog dialog = (BiddingAdExchangeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void bid(BiddingAdExchangeDialog dialog, String price) {
        ((EditText) dialog.findViewById(R.id.et_input_text)).setText(price);
        dialog.findViewById(R.id.btn_show_ad).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void interstitialWinSendsThePriceAndShowsTheAd() {
        BiddingAdExchangeDialog dialog = openBidding();
        assertEquals("价格：10", ((TextView) dialog.findViewById(R.id.tv_ad_price)).getText().toString());
        bid(dialog, "12");
        // A win logs the entered price and the ad is shown. The dialog starts at price 10.
        assertTrue(logged(StandInAd.TAG, "win 12"));
        assertTrue(logged("InterstitialActivity", "onAdShow"));
    }

    @Test
    public void interstitialLossSendsTheReasonCodeAndPrice() {
        BiddingAdExchangeDialog dialog = openBidding();
        ((RadioGroup) dialog.findViewById(R.id.radio_group)).check(R.id.btn_bidding_loss);
        Spinner reasons = dialog.findViewById(R.id.spn_reason);
        assertEquals(View.VISIBLE, reasons.getVisibility());
        // With loss selected, the reason spinner becomes visible. Reason entry 3 logs code 10001
        // with the price, and no ad is shown.
        reasons.setSelection(3);
        bid(dialog, "20");
        assertTrue(logged(StandInAd.TAG, "loss 10001 20"));
        assertFalse(logged("InterstitialActivity", "onAdShow"));

        BiddingAdExchangeDialog first = openBidding();
        ((RadioGroup) first.findViewById(R.id.radio_group)).check(R.id.btn_bidding_loss);
        bid(first, "");
        // With no reason chosen and an empty price, the loss logs code 1 and price 0.
        assertTrue(logged(StandInAd.TAG, "loss 1 0"));
    }

    @Test
    public void interstitialPriceThatIsNoNumberCountsAsZero() {
        // Text that does not parse as a number is sent as price 0.
        bid(openBidding(), "abc");
        assertTrue(logged(StandInAd.TAG, "win 0"));
    }
}

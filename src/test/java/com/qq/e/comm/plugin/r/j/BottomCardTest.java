/*
 * Tests the bottom card views h and c on a RelativeLayout that plays the player's parent. Each
 * card gets the shared listener, which logs "shown" and "click" calls into told, and is then
 * attached to the player. Tests drive it with playback reports a(status, duration, position) and
 * with synthetic taps, then compare told. One shared check runs both card types through the same
 * show timing, and the remaining tests cover click areas and a card built without ad data.
 */
package com.qq.e.comm.plugin.r.j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.comm.plugin.F.f.e.s;
import com.qq.e.comm.plugin.model.AppStateText;
import com.qq.e.comm.plugin.model.BaseAdInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BottomCardTest {
    /**
     * Every expected listener message carries this URL, so AD is built with it as its click URL.
     */
    private static final String CLICK_URL = "http://ads.example.com/click";
    /**
     * The app name is null, so H0() returns false and every expected message ends in type 0.
     */
    private static final BaseAdInfo AD = new BaseAdInfo("标题", "描述", "下载", "http://127.0.0.1:1/icon.png",
            "http://ads.example.com/logo.png", CLICK_URL, null, new AppStateText("下载失败", "下载中", "安装", "安装失败"));

    private Activity activity;
    private RelativeLayout player;
    private final List<String> told = new ArrayList<>();
    private final d listener = new d() {
        @Override
        public void a(String url, int type) {
            told.add("shown " + url + " " + type);
        }

        @Override
        public void a(int clickArea, String url, int type) {
            told.add("click " + clickArea + " " + url + " " + type);
        }
    };

    @Before
    public void openPlayer() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        player = new RelativeLayout(activity);
        activity.setContentView(player);
    }

    /**
     * The listener is set before the card is attached, and the same card is returned typed as T,
     * so tests can call subclass methods on it.
     */
    private <T extends BottomCardView> T attach(T card) {
        card.a(listener);
        card.a(player);
        return card;
    }

    /**
     * DOWN and UP at the same point 50 ms apart, then the main looper is idled so any work posted
     * by the touch runs before the assertions.
     */
    private static void tap(View view, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only direct TextView children are read; text in nested groups is not collected.
     */
    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) {
                texts.add(((TextView) group.getChildAt(i)).getText().toString());
            }
        }
        return texts;
    }

    /**
     * The show value of 5 meets position 5000 of 10000. At 4999 the card still waits (true) and
     * stays GONE. A PAUSE at 6000 also returns true with the card still hidden. PLAY at 5000
     * returns false and makes it VISIBLE.
     */
    private void showsWhenPlaybackReachesItsTime(BottomCardView card) {
        attach(card);
        assertSame(player, card.getParent());
        assertEquals(View.GONE, card.getVisibility());
        assertTrue(card.a(s.PLAY, 10000, 4999));
        assertTrue(card.a(s.PAUSE, 10000, 6000));
        assertEquals(View.GONE, card.getVisibility());
        assertFalse(card.a(s.PLAY, 10000, 5000));
        assertEquals(View.VISIBLE, card.getVisibility());
        assertTrue(texts(card).containsAll(Arrays.asList("标题", "描述", "下载")));
        // Showing must tell the listener exactly once, with the click URL and type 0.
        assertEquals(Collections.singletonList("shown " + CLICK_URL + " 0"), told);
    }

    @Test
    public void bannerCardShowsWhenPlaybackReachesItsTime() {
        // Last constructor flag false here and true for c; both must pass the same check.
        showsWhenPlaybackReachesItsTime(new h(activity, player, AD, 5, false));
    }

    @Test
    public void rowCardShowsWhenPlaybackReachesItsTime() {
        showsWhenPlaybackReachesItsTime(new c(activity, player, AD, 5, true));
    }

    @Test
    public void bannerCardCountsOnlyATapOnItsButton() {
        h card = attach(new h(activity, player, AD, 5, false));
        card.a(true);
        // The show call is cleared from told so only click messages are compared.
        told.clear();
        View button = (View) card.d();
        // performClick sends no touch, and a tap on the card body misses the button; neither may
        // be reported. Only a tap on the button gives click area 12.
        button.performClick();
        tap(card, 5);
        assertTrue(told.isEmpty());
        tap(button, 5);
        assertEquals(Collections.singletonList("click 12 " + CLICK_URL + " 0"), told);
    }

    @Test
    public void rowCardTellsAClickAnywhere() {
        c card = attach(new c(activity, player, AD, 5, false));
        // After a(false), a tap anywhere on the card should report click area 1.
        card.a(false);
        told.clear();
        tap(card, 5);
        assertEquals(Collections.singletonList("click 1 " + CLICK_URL + " 0"), told);
    }

    @Test
    public void cardWithoutAdDataStaysEmptyAndRefusesToShow() {
        // With null ad data and a show value of 0, the card should add no children, return false
        // even at position 0, and tell nothing on a(true).
        h card = attach(new h(activity, player, null, 0, false));
        assertEquals(0, card.getChildCount());
        assertFalse(card.a(s.PLAY, 10000, 0));
        card.a(true);
        assertTrue(told.isEmpty());
    }
}

/*
 * Tests, under Robolectric, how an instance of b reacts to vertical drags on a root FrameLayout
 * that holds a card view. The helper's listener and the card both append their calls as text to
 * one list, and each test compares that list, in order, against the calls it expects. The setup
 * builds a fresh activity, root and card view and registers the listener; each test then binds the
 * instance with a(root, card, flag) before dragging.
 */
package com.qq.e.comm.plugin.intersitial3.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.plugin.r.m.f;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeExitTest {
    /**
     * Shared log of every callback in call order; JUnit makes a new test instance per test method,
     * so it starts empty each time.
     */
    private final List<String> told = new ArrayList<>();
    private FrameLayout root;
    private View cardView;
    private b swipe;

    @Before
    public void bind() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
        cardView = new View(activity);
        swipe = new b(activity);
        // Exits are logged as "exit <focusChange> <bgChange>" and releases as "release <valid>",
        // so the assertions compare plain strings.
        swipe.a(new b.a_2() {
            @Override
            public void a(boolean focusChange, boolean bgChange) {
                told.add("exit " + focusChange + " " + bgChange);
            }

            @Override
            public void b(boolean valid) {
                told.add("release " + valid);
            }
        });
    }

    /**
     * Returns the same cardView on every call, so its translation can still be checked after the
     * animation has run.
     */
    private f card() {
        return new f() {
            @Override
            public void a(boolean animated) {
                told.add("card " + animated);
            }

            @Override
            public View getView() {
                return cardView;
            }
        };
    }

    /**
     * Sends only DOWN and then UP, 100 ms apart at x=100, with no MOVE in between; a smaller toY
     * is an upward drag, e.g. 800 to 600 is 200 px up.
     */
    private void drag(float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void swipeUpRunsTheExitAnimationOnce() {
        swipe.a(root, card(), true);
        drag(800, 600);
        assertEquals(Arrays.asList("exit false false", "card false"), told);
        // Runs 700 ms of queued main-looper work so the animation can finish; the root should end
        // up moved up while the card view stays at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertTrue(root.getTranslationY() < 0);
        assertEquals(0f, cardView.getTranslationY(), 0.01f);
        // A second 200 px swipe adds only another exit and no second card call.
        drag(800, 600);
        assertEquals(Arrays.asList("exit false false", "card false", "exit false false"), told);
    }

    @Test
    public void shortTouchTellsWhetherItMoved() {
        swipe.a(root, card(), true);
        // A drag of 0 px should report release false, and a 30 px upward drag release true.
        drag(800, 800);
        drag(800, 770);
        assertEquals(Arrays.asList("release false", "release true"), told);
    }

    @Test
    public void withoutTheCardAreaOnlyTheWholeRootListens() {
        // With the flag false, the same 200 px upward drag on root should produce no callback at
        // all.
        swipe.a(root, card(), false);
        drag(800, 600);
        assertTrue(told.isEmpty());
    }
}

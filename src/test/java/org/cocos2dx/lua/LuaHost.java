/*
 * Base class for AppActivity tests. Before each test it zeroes chosen RdSdkHelper statics, then
 * builds and sets up AppActivity through a Robolectric controller that subclasses use to drive the
 * lifecycle. Its helpers read back Robolectric's ShadowLog: lua(id) collects the values sent to
 * one Lua function id, and logged checks for an exact line under a tag. nextStarted returns the
 * next intent the activity started.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.drasanix.sdk.base.RdSdkHelper;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/** Starts AppActivity as the launcher does, and reads what Lua was told. */
@RunWith(RobolectricTestRunner.class)
public abstract class LuaHost {
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void startApp() throws Exception {
        // The reset runs before the activity is built, so its start-up sees zeroed statics and not
        // values left by an earlier test.
        resetBridge();
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /** RdSdkHelper keeps its state in statics, which outlive one test in this JVM. */
    private static void resetBridge() throws Exception {
        // Only static fields whose names end in FuncId, or are one of the three named flags, are
        // touched; int fields become 0 and every other matching field becomes false.
        for (Field f : RdSdkHelper.class.getDeclaredFields()) {
            String name = f.getName();
            if (!Modifier.isStatic(f.getModifiers()) || !(name.endsWith("FuncId")
                    || name.equals("m_bInitOk") || name.equals("m_bHasCallback") || name.equals("__isStart"))) {
                continue;
            }
            f.setAccessible(true);
            if (f.getType() == int.class) {
                f.setInt(null, 0);
            } else {
                f.setBoolean(null, false);
            }
        }
        ((Vector<?>) bridge("m_AuxSdks").get(null)).clear();
    }

    /** A static field of RdSdkHelper, opened for reading and writing. */
    protected static Field bridge(String name) throws Exception {
        // getDeclaredField throws NoSuchFieldException for an absent name; setAccessible lets
        // private statics be read and written with a null target.
        Field f = RdSdkHelper.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The values Lua function id was told, in order. */
    protected static List<String> lua(int id) {
        // Idles first so log calls posted to the main looper have run. The trailing space in the
        // prefix keeps ids apart: for id 7, "lua 7 ok" yields "ok", but "lua 70 x" is skipped.
        idle();
        List<String> values = new ArrayList<>();
        String prefix = "lua " + id + " ";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxLuaJavaBridge.TAG)) {
            if (item.msg.startsWith(prefix)) {
                values.add(item.msg.substring(prefix.length()));
            }
        }
        return values;
    }

    /** Whether a log line under tag reads msg. */
    protected static boolean logged(String tag, String msg) {
        // Needs an exact match of the whole message; logs build up over the test, so a line from
        // any earlier step counts.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    protected Intent nextStarted() {
        // Robolectric removes the intent it returns, so each call yields the next started one, or
        // null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }
}

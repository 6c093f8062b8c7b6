/*
 * Tests AppActivity as LuaHost launches it. The tests cover its registration with RdSdkHelper and
 * the channel that RdSdkHelper reports. They also check lifecycle logging before and after InitSdk
 * and the notch height reported for different brands and screen shapes.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.drasanix.sdk.base.RdSdkHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class AppActivityTest extends LuaHost {

    @Test
    public void startLoadsTheVivoChannelNamedInTheManifest() {
        assertSame(activity, RdSdkHelper.getAppActivity());
        assertEquals("vivo", RdSdkHelper.SDK_GetChannel());
    }

    @Test
    public void lifecycleReachesTheHelperSdkOnceInitialised() {
        // Before InitSdk a pause must log no MobclickAgent line; after it, pause and resume must
        // both log one.
        controller.pause();
        assertFalse(logged("MobclickAgent", "onPause AppActivity"));
        RdSdkHelper.InitSdk();
        controller.pause();
        assertTrue(logged("MobclickAgent", "onPause AppActivity"));
        controller.resume();
        assertTrue(logged("MobclickAgent", "onResume AppActivity"));
        // Request 1, result 0 and null data should not be claimed by the helper.
        assertFalse(RdSdkHelper.onActivityResult(1, 0, null));
        // A full stop and restart cycle is run first; a back press must then finish the activity
        // before the controller tears it down.
        controller.stop().restart().start().resume();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void notchHeightFollowsBrandAndScreenShape() {
        assertEquals(0, AdjustAndroidNotchScreen.hasIphoneAdjustNotchScreenHeight());
        // The default screen gives 0; a 360 by 780 dp screen should give 44.
        RuntimeEnvironment.setQualifiers("w360dp-h780dp");
        assertEquals(44, AdjustAndroidNotchScreen.hasIphoneAdjustNotchScreenHeight());
        String brand = Build.BRAND;
        // BRAND is a static final field changed by reflection; finally puts the old value back so
        // later tests see the real brand.
        try {
            ReflectionHelpers.setStaticField(Build.class, "BRAND", "samsung");
            // A samsung brand gives 0 even on the tall screen.
            assertEquals(0, AdjustAndroidNotchScreen.hasIphoneAdjustNotchScreenHeight());
            // vivo and HUAWEI without their vendor classes fall back on the screen's shape.
            ReflectionHelpers.setStaticField(Build.class, "BRAND", "HUAWEI");
            assertEquals(44, AdjustAndroidNotchScreen.hasIphoneAdjustNotchScreenHeight());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "BRAND", brand);
        }
    }
}

package org.cocos2dx.lua;

import com.drasanix.sdk.base.RdSdkHelper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app here: Robolectric plays the Android host and launches AppActivity, as the launcher
 * would. Run with: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() {
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        System.out.println("started " + activity.getClass().getName()
                + ", RdSdkHelper.getAppActivity() is it: " + (RdSdkHelper.getAppActivity() == activity)
                + ", channel: " + RdSdkHelper.SDK_GetChannel());
    }
}

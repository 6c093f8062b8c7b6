/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity (a host program, not served by any registry).
 * It keeps the running activity for getContext(), gives it a plain content view where the engine
 * would put its GL surface, and runs "GL thread" work on the main thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    private static Context sContext = null;
    private final Handler mGLHandler = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        setContentView(new FrameLayout(this));
    }

    /** The engine queues this onto its GL thread; here the main thread plays that part. */
    public void runOnGLThread(Runnable runnable) {
        mGLHandler.post(runnable);
    }

    /** The engine starts feeding accelerometer values to Lua; the stand-in only notes the call. */
    public void initAccelerometer() {
        Log.i("Cocos2dxActivity", "initAccelerometer");
    }
}

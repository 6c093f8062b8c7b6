/*
 * Connects the Cocos2d-x activity to RdSdkHelper. onCreate initialises the helper with this
 * activity and then registers two receivers. One is an RdSdkHelper instance that gets connectivity
 * broadcasts. The other turns charger and volume broadcasts into static RdSdkHelper calls. Each
 * lifecycle callback is then forwarded to the matching static helper method, and onDestroy
 * unregisters both receivers.
 */
package org.cocos2dx.lua;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.drasanix.sdk.base.RdSdkHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. It starts RdSdkHelper, forwards its lifecycle to it, and feeds it network,
 * charger and volume changes.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Used twice: added to the device receiver's filter in onCreate and compared with the incoming
     * action in onReceive.
     */
    static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";

    /**
     * registerReceiver accepts this object, so RdSdkHelper is itself a BroadcastReceiver. Only
     * connectivity changes are routed to it.
     */
    private final RdSdkHelper mNetReceiver = new RdSdkHelper();
    private final BroadcastReceiver mDeviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
                RdSdkHelper.OnPowerChargerStatesChanged(true);
            } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
                RdSdkHelper.OnPowerChargerStatesChanged(false);
            } else if (VOLUME_CHANGED_ACTION.equals(action)) {
                // The volume is read again from AudioManager on each broadcast. The helper gets
                // the current and maximum music-stream levels, for example 5 and 15.
                AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                RdSdkHelper.OnVolumeStateChanged(am.getStreamVolume(AudioManager.STREAM_MUSIC),
                        am.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Init runs before either receiver is registered, so no broadcast can reach RdSdkHelper
        // before it has been initialised.
        RdSdkHelper.Init(this, this, null, null);

        // Each receiver registered here must be unregistered in onDestroy. Otherwise the
        // activity's receivers outlive it.
        registerReceiver(mNetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        IntentFilter device = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        device.addAction(Intent.ACTION_POWER_DISCONNECTED);
        device.addAction(VOLUME_CHANGED_ACTION);
        registerReceiver(mDeviceReceiver, device);
    }

    @Override
    protected void onPause() {
        super.onPause();
        RdSdkHelper.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        RdSdkHelper.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        RdSdkHelper.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        RdSdkHelper.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Both receivers are removed before RdSdkHelper.onDestroy, so no broadcast reaches the
        // helper after its own teardown.
        unregisterReceiver(mNetReceiver);
        unregisterReceiver(mDeviceReceiver);
        RdSdkHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour runs only when the helper returns false, which signals that
        // it did not consume the press.
        if (!RdSdkHelper.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper sees the result only after the Cocos2d-x base class has handled it.
        RdSdkHelper.onActivityResult(requestCode, resultCode, data);
    }
}

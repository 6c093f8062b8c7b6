/*
 * Robolectric tests for RdSdkHelper's device bridge: device-state callbacks to Lua, item data,
 * clipboard and toast, device ids and info, SIM operator codes and vibration. Broadcasts are sent
 * through the test activity and Android services are driven through their shadows. Each callback
 * id is registered before the event that should reach it. Messages that RdSdkHelper sends to Lua
 * are then read through lua(id).
 */
package com.drasanix.sdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.cocos2dx.lua.LuaHost;
import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

public class RdSdkHelperTest extends LuaHost {

    @Test
    public void deviceStateReachesLuaThroughItsCallbacks() {
        // Registering a callback fails before InitSdk and succeeds after it, so init must come
        // first.
        assertFalse(RdSdkHelper.SDK_SetChargerStatesChangedCallback(21));
        RdSdkHelper.InitSdk();
        assertTrue(RdSdkHelper.SDK_SetChargerStatesChangedCallback(21));
        RdSdkHelper.SDK_SetVolumeChangedCallback(22);
        RdSdkHelper.SDK_SetNetStateChangedCallback(23);
        RdSdkHelper.SDK_SetBrightnessChangedCallback(24);
        RdSdkHelper.SDK_SetAudioNoiseDPChangedCallback(25);

        activity.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        activity.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        // Each charger broadcast produces one Lua message, in broadcast order.
        assertEquals(Arrays.asList("true", "false"), lua(21));

        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // The expected state is "current,max", for example "5,15" if the music stream's maximum is
        // 15. The getter returns the same string the callback received.
        String volume = "5," + am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        activity.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        assertEquals(Collections.singletonList(volume), lua(22));
        assertEquals(volume, RdSdkHelper.SDK_GetVolumeState());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This builds a disconnected, available wifi entry. Only the wifi slot changes, not the
        // active network.
        NetworkInfo wifiOff = ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, false);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifiOff);
        assertTrue(RdSdkHelper.isNetworkConnected());
        // The active network is still the connected default, so the helper reports connected, with
        // status 2.
        assertEquals(2, RdSdkHelper.SDK_GetInternetConnectionStatus());
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifiOff);
        // Only after the active network is cleared and a connectivity broadcast is sent does Lua
        // 23 get "false" and the status drop to 0.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(Collections.singletonList("false"), lua(23));
        assertFalse(RdSdkHelper.isNetworkConnected());
        assertEquals(0, RdSdkHelper.SDK_GetInternetConnectionStatus());

        // The system brightness is on a 0–255 scale. 128 of 255 is about 50.2 percent, so the
        // getter returns 50 and Lua receives it as the double 50.0.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        assertEquals(50, RdSdkHelper.SDK_GetBrightness());
        assertEquals(Collections.singletonList("50.0"), lua(24));

        // The value passes straight to Lua 25 as its decimal text.
        RdSdkHelper.OnAudioNoiseDPChanged(40.5);
        assertEquals(Collections.singletonList("40.5"), lua(25));

        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL);
        // The state comes from the sticky battery broadcast. A full status counts as charging.
        activity.sendStickyBroadcast(battery);
        assertTrue(RdSdkHelper.SDK_GetPowerChargerState());
    }

    @Test
    public void itemsKeepTheirFirstNameAndPrice() {
        RdSdkHelper.SDK_AddPermanentItemId("vip");
        RdSdkHelper.SDK_AddOrderItemsData("gold", "金币", "6");
        // A second add for the same id is ignored: the name and price from the first add are kept.
        RdSdkHelper.SDK_AddOrderItemsData("gold", "钻石", "30");
        assertTrue(RdSdkHelper.isPermanentItem("vip"));
        assertFalse(RdSdkHelper.isPermanentItem("gold"));
        assertEquals("6", RdSdkHelper.getItemPrice("gold"));
        assertEquals("金币", RdSdkHelper.getItemName("gold"));
        // Unknown ids fall back to price "0" and an empty name, and only ids added as permanent
        // report as permanent.
        assertEquals("0", RdSdkHelper.getItemPrice("none"));
        assertEquals("", RdSdkHelper.getItemName("none"));
    }

    @Test
    public void clipboardAndToastShowTheText() {
        RdSdkHelper.SDK_CopyToClipboard("邀请码 42");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("邀请码 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        RdSdkHelper.SDK_ShowToastText("你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceIdsAndInfo() {
        // The id getters return these fixed strings in this build. The OAID arrives through Lua
        // callback 31 instead of a return value.
        assertEquals("android_imei", RdSdkHelper.SDK_GetIMEI());
        assertEquals("android_id", RdSdkHelper.SDK_GetAndroidID());
        assertEquals("android_deviceId", RdSdkHelper.SDK_GetDeviceID());
        assertEquals("android_serial", RdSdkHelper.SDK_GetSerial());
        RdSdkHelper.SDK_GetOAID(31);
        assertEquals(Collections.singletonList("android_oaid"), lua(31));
        assertEquals(10000, RdSdkHelper.SDK_GetGameVersion());
        assertEquals("0000000000", RdSdkHelper.SDK_GetDeviceId());
        assertEquals(Locale.getDefault().getLanguage(), RdSdkHelper.SDK_GetLanguage());
        assertEquals(Locale.getDefault().getCountry(), RdSdkHelper.SDK_GetCountry());

        assertTrue(RdSdkHelper.SDK_IsApkExists(activity.getPackageName()));
        assertFalse(RdSdkHelper.SDK_IsApkExists("com.example.absent"));
        // The permission check follows the app's real grant state: false until the shadow
        // application grants it.
        assertFalse(RdSdkHelper.selfPermissionGranted(Manifest.permission.VIBRATE));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.VIBRATE);
        assertTrue(RdSdkHelper.selfPermissionGranted(Manifest.permission.VIBRATE));

        RdSdkHelper.SDK_JumpToSelectWifi();
        // The helper starts the system wifi picker with no extras checked.
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK", nextStarted().getAction());
    }

    @Test
    public void operatorCodeNeedsAReadySim() {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimOperator("46001");
        // The operator code is ignored unless the SIM is ready. With the SIM absent, "46001" still
        // gives NONE.
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertEquals(RdSdkHelper.CARRIOR_TYPE.NONE, RdSdkHelper.getOperatorCode());
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        assertEquals(RdSdkHelper.CARRIOR_TYPE.CHINA_UNION, RdSdkHelper.getOperatorCode());
        // Code mapping as tested: "46000" is CHINA_MOBILE, "46001" CHINA_UNION and "46011"
        // CHINA_TELECOM. Text that is not a known code gives NONE.
        assertEquals(RdSdkHelper.CARRIOR_TYPE.CHINA_MOBILE, RdSdkHelper.getOperatorByMnc("46000"));
        assertEquals(RdSdkHelper.CARRIOR_TYPE.CHINA_TELECOM, RdSdkHelper.getOperatorByMnc("46011"));
        assertEquals(RdSdkHelper.CARRIOR_TYPE.NONE, RdSdkHelper.getOperatorByMnc("abc"));
    }

    @Test
    public void vibrationRunsAndStops() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        RdSdkHelper.SDK_Vibrate(200);
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        // A non-zero argument starts a pattern that repeats from index 0, and 0 stops the
        // vibration.
        RdSdkHelper.SDK_VibrateList(1);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(0, shadowOf(vibrator).getRepeat());
        RdSdkHelper.SDK_VibrateList(0);
        assertFalse(shadowOf(vibrator).isVibrating());
        // Only checked to return without throwing.
        RdSdkHelper.SDK_RoportLuaCrash("lua: attempt to index a nil value");
    }
}

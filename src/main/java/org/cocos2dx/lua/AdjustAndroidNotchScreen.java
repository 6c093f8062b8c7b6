/*
 * Works out a top inset for notched or tall screens, choosing a check by Build.BRAND. Each
 * per-brand helper probes a hidden or vendor API through reflection, a system property or a
 * package-manager feature; when it reports a notch, the status bar height or a vendor notch size
 * becomes the result. Helpers swallow reflection failures and report false or zeros, so the entry
 * point falls back to 0 instead of throwing. Resources, class loader and display all come from
 * RdSdkHelper.getAppActivity().
 */
package org.cocos2dx.lua;

import android.graphics.Point;
import android.os.Build;
import android.util.Log;
import android.view.Display;

import com.drasanix.sdk.base.RdSdkHelper;

import java.lang.reflect.Method;

public class AdjustAndroidNotchScreen{
    /**
     * rounded corners feature flag at vivo
     */
    public static final int ROUNDED_IN_SCREEN_VOIO = 0x00000008;
    /**
     * is notch in screen at vivo
     */
    public static final int NOTCH_IN_SCREEN_VOIO = 0x00000020;

    /**
     * Returns pixels from the status bar or vendor size, 44 from the ratio fallback, or 0; the
     * brand branches are tried in order and only the final else uses the aspect ratio.
     */
    public static int hasIphoneAdjustNotchScreenHeight(){
        int result = 0;

        String brand      =Build.BRAND;//手机品牌
        String model  =Build.MODEL ;// 手机型号
        String displayStr =Build.DISPLAY;


        Log.e("brand:", brand);
        Log.e("model:", model);
        Log.e("displayStr:", displayStr);
        if(brand.equals("Xiaomi") && hasNotchInXiaomi()){
            result = getStatusBarHeight();
        }else if(brand.equals("vivo") && hasNotchInScreenAtVoio()){
            result = getStatusBarHeight();
        }else if(brand.equals("OPPO") && hasNotchInOppo()){
            result = getStatusBarHeight();
        } else if (brand.equals("HUAWEI") && hasNotchInHuawei()) {
            // Takes the second element of the vendor array; on failure that array is {0, 0}, so
            // this yields 0.
            result = getNotchSizeHuawei()[1];
        }else if(brand.equals("samsung")){

        }
        else{
            //全面屏判断高度比例
            Display display = RdSdkHelper.getAppActivity().getWindowManager().getDefaultDisplay();
            Point outPoint = new Point();
            // getRealSize includes the system bars, so the ratio uses the whole physical screen.
            display.getRealSize(outPoint);
            float widthScreen = outPoint.x;
            float heightScreen = outPoint.y;

            System.out.println("width-display :" + widthScreen);
            System.out.println("heigth-display :" + heightScreen);

            // For 1080x2340 the ratio is about 2.17, above 2, giving 44; for 1080x1920 it is about
            // 1.78, leaving 0; in landscape height is below width, so the result stays 0.
            float notchHeightRatio = heightScreen / widthScreen;
            if(notchHeightRatio > 2f){
                result = 44;
            }
        }
        Log.e("xy_qz notchHeight:", String.valueOf(result));
        return result;
    }

    /**
     * 检测小米是否有刘海
     * @return
     */
    public static boolean hasNotchInXiaomi(){
        // Only the exact string "1" counts as a notch; any other property value gives false.
        return getProperty("ro.miui.notch","0").equals("1");
    }
    /**
     * Returns cacheValue only when the reflective call throws; because result is returned from
     * finally, any Throwable is swallowed after its stack trace is printed.
     */
    public static String getProperty(String key, String cacheValue){
        String result = cacheValue;
        try {
            Class<?> mClass = Class.forName("android.os.SystemProperties");
            Method mMethod = mClass.getMethod("get", String.class, String.class);
            // get is static, so the receiver passed to invoke is ignored.
            result = (String) mMethod.invoke(mClass, key, "unknown");
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            return result;
        }
    }

    /********
     * 判断OPPO手机是否有刘海
     * @return
     */
    public static boolean hasNotchInOppo() {
        // True only if the package manager lists this exact feature string.
        return RdSdkHelper.getAppActivity().getPackageManager().hasSystemFeature("com.drasanix.games.stw.nearme.gamecenter");
    }

    /**
     * 检测vivo是否有刘海
     * @return
     */
    public static boolean hasNotchInScreenAtVoio() {
        boolean notchInScreen = false;
        try {
            ClassLoader cl = RdSdkHelper.getAppActivity().getClassLoader();
            // Loaded through the activity's class loader; a missing class ends in the
            // ClassNotFoundException branch and a false result.
            Class<?> ftFeature = cl.loadClass("com.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            Object invoke = get.invoke(ftFeature, NOTCH_IN_SCREEN_VOIO);
            if (invoke != null) {
                notchInScreen = true;
            }
        } catch (ClassNotFoundException e) {
            Log.e("test", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "hasNotchInScreen Exception");
        } finally {
            return notchInScreen;
        }
    }

    public static boolean hasNotchInHuawei()
    {
        boolean ret = false;
        try
        {
            ClassLoader cl = RdSdkHelper.getAppActivity().getClassLoader();
            // The raw Class type skips generic checks; any reflection failure is caught below and
            // leaves ret false.
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            if(get!=null)
            {
                Object bRet =  get.invoke(HwNotchSizeUtil);
                if(bRet!= null)
                {
                    ret = true;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        } finally {
            return ret;
        }
    }

    public static int[] getNotchSizeHuawei()
    {
        int[] ret = new int[]{0, 0};
        try
        {
            ClassLoader cl = RdSdkHelper.getAppActivity().getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            // The cast expects int[]; any other return type throws ClassCastException, which the
            // generic catch turns into {0, 0}.
            return (int[]) get.invoke(HwNotchSizeUtil);
        }
        catch (ClassNotFoundException e)
        {
            Log.e("test", "getNotchSize ClassNotFoundException");
        }
        catch (NoSuchMethodException e)
        {
            Log.e("test", "getNotchSize NoSuchMethodException");
        }
        catch (Exception e)
        {
            Log.e("test", "getNotchSize Exception");
        }
        return ret;
    }

    private static int getStatusBarHeight(){
        int result = 0;
        // getIdentifier returns 0 when no platform dimen has this name, so result then stays 0.
        int resourceId = RdSdkHelper.getAppActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if(resourceId > 0){
            result = RdSdkHelper.getAppActivity().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}

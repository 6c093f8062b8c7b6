package com.drasanix.sdk.utils;

public class HarmonyUtils {
    private static final String HARMONY_OS = "harmony";

    /**
     * True only where the device's BuildEx says its OS brand is harmony; false where that class is
     * absent or cannot be read.
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return HARMONY_OS.equalsIgnoreCase(String.valueOf(osBrand));
        } catch (Throwable e) {
            return false;
        }
    }
}

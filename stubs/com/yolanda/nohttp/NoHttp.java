/*
 * Stand-in for the NoHttp HTTP library (not served by any registry). The project only calls
 * initialize(Context), which keeps the application context as the library does.
 */
package com.yolanda.nohttp;

import android.content.Context;

public class NoHttp {
    private static Context sContext = null;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }
}

/* Stand-in for the GDT ad SDK internals that the project's ad cards call (an ad service, not served by any registry).
 * Z: the SDK's log. */
package com.qq.e.comm.plugin.util;

import android.util.Log;

public class Z {
  public static final String TAG = "gdt_ad_mob";

  public static void a(String msg) {
    Log.d(TAG, msg);
  }

  public static void a(String tag, String msg) {
    Log.d(TAG, tag + ": " + msg);
  }
}

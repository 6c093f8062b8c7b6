/* Stand-in for the GDT ad SDK internals that the project's ad cards call (an ad service, not served by any registry).
 * v: sends event reports; here each is a log line under the tag "gdt_report". */
package com.qq.e.comm.plugin.D;

import android.util.Log;

public class v {
  public static final String TAG = "gdt_report";

  public static void a(int eventId, d ad, int cardType, int errorId, f params) {
    Log.i(TAG, eventId + " " + ad + " card=" + cardType + " error=" + errorId + " " + params);
  }

  public static void a(int eventId, d ad) {
    Log.i(TAG, eventId + " " + ad);
  }

  public static void a(h request) {
    Log.i(TAG, request.toString());
  }
}

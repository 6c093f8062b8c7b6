/* Stand-in for the GDT ad SDK internals that the project's ad cards call (an ad service, not served by any registry).
 * b0: dp to px by the display's density. */
package com.qq.e.comm.plugin.util;

import android.content.Context;

public class b0 {
  public static int a(Context context, int dp) {
    return Math.round(a(context, (float) dp));
  }

  public static float a(Context context, float dp) {
    return dp * context.getResources().getDisplayMetrics().density;
  }
}

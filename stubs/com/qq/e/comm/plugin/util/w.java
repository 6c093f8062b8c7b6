/* Stand-in for the GDT ad SDK internals that the project's ad cards call (an ad service, not served by any registry).
 * w: screen facts. */
package com.qq.e.comm.plugin.util;

import android.content.res.Resources;

public class w {
  /** The screen's height in px. */
  public static int f() {
    return Resources.getSystem().getDisplayMetrics().heightPixels;
  }
}

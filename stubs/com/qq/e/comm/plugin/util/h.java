/* Stand-in for the GDT ad SDK internals that the project's ad cards call (an ad service, not served by any registry).
 * h: image helpers. */
package com.qq.e.comm.plugin.util;

import android.widget.ImageView;

public class h {
  /** Loads the image at url into view, with no one to tell. */
  public static void a(ImageView view, String url) {
    com.qq.e.comm.plugin.v.a_2.a().a(url, view, null);
  }
}

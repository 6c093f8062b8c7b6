/* Stand-in for the GDT ad SDK internals that the project's ad cards call (an ad service, not served by any registry).
 * b: ad texts. */
package com.qq.e.comm.plugin.r;

import android.net.Uri;
import android.text.TextUtils;

public class b {
  /** The source line of an ad: the host of its URL, or "" when it has none. */
  public static String d(String url) {
    if (TextUtils.isEmpty(url)) {
      return "";
    }
    String host = Uri.parse(url).getHost();
    return host == null ? "" : host;
  }
}

/* Stand-in for the GDT ad SDK internals that the project's ad cards call (an ad service, not served by any registry).
 * d: the ad that an event report is about. */
package com.qq.e.comm.plugin.D;

import com.qq.e.comm.plugin.model.BaseAdInfo;

public class d {
  private final String title;

  private d(String title) {
    this.title = title;
  }

  public static d a(BaseAdInfo adInfo) {
    return new d(adInfo == null ? "" : adInfo.o0());
  }

  @Override
  public String toString() {
    return "ad=" + title;
  }
}

/* Stand-in for the GDT ad SDK internals that the project's ad cards call (an ad service, not served by any registry).
 * f: the interstitial's small card. */
package com.qq.e.comm.plugin.r.m;

import android.view.View;

public interface f {
  /** Shows the card, with the slide-in animation when animated. */
  void a(boolean animated);

  View getView();
}

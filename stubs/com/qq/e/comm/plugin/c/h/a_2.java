/* Stand-in for the GDT ad SDK internals that the project's ad cards call (an ad service, not served by any registry).
 * c.h.a_2: a click handler, told of each touch on its view. */
package com.qq.e.comm.plugin.c.h;

import android.view.MotionEvent;

public interface a_2 {
  void a(MotionEvent event, boolean fromCard);
}

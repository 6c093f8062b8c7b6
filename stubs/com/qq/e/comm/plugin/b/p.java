/* Stand-in for the GDT ad SDK internals that the project's ad cards call (an ad service, not served by any registry).
 * p: the click check. A click counts only when a finger went down and came up again since the last
 * counted click, no more than MAX_TAP_MILLIS apart: a tap by a person, not a click made by code. */
package com.qq.e.comm.plugin.b;

import android.content.Context;
import android.view.MotionEvent;

public class p {
  public static final long MAX_TAP_MILLIS = 1000;
  private long downTime = -1;
  private boolean tapped = false;

  public p(Context context) {
  }

  /** Is told of each touch on the card. */
  public void a(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downTime = event.getEventTime();
        tapped = false;
        break;
      case MotionEvent.ACTION_UP:
        tapped = downTime >= 0 && event.getEventTime() - downTime <= MAX_TAP_MILLIS;
        downTime = -1;
        break;
      case MotionEvent.ACTION_CANCEL:
        downTime = -1;
        tapped = false;
        break;
      default:
        break;
    }
  }

  /** Whether the click now being handled counts; each tap counts once. */
  public boolean a() {
    boolean valid = tapped;
    tapped = false;
    return valid;
  }
}

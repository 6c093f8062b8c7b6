/* Stand-in for the GDT ad SDK internals that the project's ad cards call (an ad service, not served by any registry).
 * f: a bottom card, as the player attaches, shows and removes it. */
package com.qq.e.comm.plugin.r.j;

import android.view.ViewGroup;

import com.qq.e.comm.plugin.F.f.e.s;

public interface f {
  /** Attaches the card at the bottom of parent. */
  void a(ViewGroup parent);

  /** Sets the listener told when the card is shown and clicked. */
  void a(d listener);

  /** Told of playback; returns true while the card still waits for its show time. */
  boolean a(s playStatus, long duration, long currentPosition);

  /** Removes the card from parent. */
  void b(ViewGroup parent);

  void onDestroy();

  /** The card's action button. */
  com.qq.e.comm.plugin.apkmanager.z.a_2 d();
}

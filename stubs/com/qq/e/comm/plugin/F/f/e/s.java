/* Stand-in for the GDT ad SDK internals that the project's ad cards call (an ad service, not served by any registry).
 * s: the video player's status. */
package com.qq.e.comm.plugin.F.f.e;

public enum s {
  PLAY,
  PAUSE,
  END
}

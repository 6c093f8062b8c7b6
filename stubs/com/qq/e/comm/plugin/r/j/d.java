/* Stand-in for the GDT ad SDK internals that the project's ad cards call (an ad service, not served by any registry).
 * d: what a bottom card tells of itself. */
package com.qq.e.comm.plugin.r.j;

public interface d {
  /** The card was shown; url and type are the action button's. */
  void a(String url, int type);

  /** The card was clicked in clickArea; url and type are the action button's. */
  void a(int clickArea, String url, int type);
}

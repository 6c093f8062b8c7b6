/* Stand-in for the GDT ad SDK internals that the project's ad cards call (an ad service, not served by any registry).
 * g: the action button tells its url and type through this. */
package com.qq.e.comm.plugin.r.j;

public interface g {
  void a(String url, int type);
}

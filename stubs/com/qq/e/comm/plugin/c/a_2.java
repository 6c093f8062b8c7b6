/* Stand-in for the GDT ad SDK internals that the project's ad cards call (an ad service, not served by any registry).
 * c.a_2: which click handler, if any, a view has. */
package com.qq.e.comm.plugin.c;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class a_2 {
  private static final a_2 INSTANCE = new a_2();
  private final Map<View, com.qq.e.comm.plugin.c.h.a_2> handlers =
      new WeakHashMap<View, com.qq.e.comm.plugin.c.h.a_2>();

  public static a_2 a() {
    return INSTANCE;
  }

  /** Gives view its click handler. */
  public synchronized void a(View view, com.qq.e.comm.plugin.c.h.a_2 handler) {
    handlers.put(view, handler);
  }

  /** The click handler of view, or null when it has none. */
  public synchronized com.qq.e.comm.plugin.c.h.a_2 d(View view) {
    return handlers.get(view);
  }
}

/* Stand-in for the GDT ad SDK internals that the project's ad cards call (an ad service, not served by any registry).
 * f: the extra parameters of an event report. */
package com.qq.e.comm.plugin.D;

import java.util.LinkedHashMap;
import java.util.Map;

public class f {
  private final Map<String, Object> values = new LinkedHashMap<String, Object>();

  public f a(String key, Object value) {
    values.put(key, value);
    return this;
  }

  @Override
  public String toString() {
    return values.toString();
  }
}

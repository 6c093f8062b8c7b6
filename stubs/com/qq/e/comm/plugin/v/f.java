/* Stand-in for the GDT ad SDK internals that the project's ad cards call (an ad service, not served by any registry).
 * v.f: what a finished image load got. */
package com.qq.e.comm.plugin.v;

public class f {
  private final int width;
  private final int height;

  public f(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public String toString() {
    return width + "x" + height;
  }
}

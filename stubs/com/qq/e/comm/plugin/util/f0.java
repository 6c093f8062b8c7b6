/* Stand-in for the GDT ad SDK internals that the project's ad cards call (an ad service, not served by any registry).
 * f0: drawables. */
package com.qq.e.comm.plugin.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class f0 {
  /** A solid rectangle of color with corners of radius px, at alpha 0-255. */
  public static Drawable a(float radius, int color, int alpha) {
    GradientDrawable drawable = new GradientDrawable();
    drawable.setCornerRadius(radius);
    drawable.setColor(color);
    drawable.setAlpha(alpha);
    return drawable;
  }
}

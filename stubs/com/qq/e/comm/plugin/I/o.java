/* Stand-in for the GDT ad SDK internals that the project's ad cards call (an ad service, not served by any registry).
 * o: an ImageView whose corners are rounded by a clip. */
package com.qq.e.comm.plugin.I;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

public class o extends ImageView {
  private float[] radii = new float[8];
  private final Path clip = new Path();

  public o(Context context) {
    super(context);
  }

  /** The same radius in px at every corner. */
  public void a(float radius) {
    float[] all = new float[8];
    java.util.Arrays.fill(all, radius);
    a(all);
  }

  /** Radii in px as x,y pairs: top-left, top-right, bottom-right, bottom-left. */
  public void a(float[] radii) {
    this.radii = radii;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    clip.reset();
    clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
    canvas.clipPath(clip);
    super.onDraw(canvas);
  }
}

/* Stand-in for the GDT ad SDK internals that the project's ad cards call (an ad service, not served by any registry).
 * n: an ad's action button. It shows the first of its labels on a rounded solid background, at the
 * width and height its builder was given, tells its url and type through the builder's callback,
 * and passes each touch to its n.c before handling it. */
package com.qq.e.comm.plugin.I;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.plugin.model.BaseAdInfo;
import com.qq.e.comm.plugin.r.j.g;

public class n extends TextView implements com.qq.e.comm.plugin.apkmanager.z.a_2 {
  public static final int BUTTON_COLOR = 0xFF1E88E5;
  private c touchListener;

  n(Context context, b builder) {
    super(context);
    setGravity(Gravity.CENTER);
    setSingleLine(true);
    setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
    setTextColor(builder.textColor);
    GradientDrawable background = new GradientDrawable();
    background.setColor(BUTTON_COLOR);
    background.setCornerRadius(builder.radius);
    background.setStroke(1, builder.strokeColor);
    setBackgroundDrawable(background);
    setLayoutParams(new ViewGroup.LayoutParams(builder.width, builder.height));
    if (builder.labels != null && builder.labels.length > 0) {
      setText(builder.labels[0]);
    }
    if (builder.callback != null && builder.adInfo != null) {
      builder.callback.a(builder.adInfo.getClickUrl(), builder.adInfo.H0() ? 1 : 0);
    }
  }

  public void a(c listener) {
    touchListener = listener;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (touchListener != null) {
      touchListener.a(event);
    }
    return super.onTouchEvent(event);
  }

  /** Is told of each touch on the button before the button handles it. */
  public interface c {
    void a(MotionEvent motionEvent);
  }

  public static class b {
    private BaseAdInfo adInfo;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int textSize = 14;
    private int textColor = 0xFFFFFFFF;
    private int strokeColor = BUTTON_COLOR;
    private float radius = 0;
    private String[] labels;
    private g callback;

    public b a(BaseAdInfo adInfo) {
      this.adInfo = adInfo;
      return this;
    }

    /** Width in px, or a LayoutParams size such as -1. */
    public b g(int width) {
      this.width = width;
      return this;
    }

    /** Height in px. */
    public b a(int height) {
      this.height = height;
      return this;
    }

    /** Text size in sp. */
    public b f(int sp) {
      this.textSize = sp;
      return this;
    }

    public b b(int textColor) {
      this.textColor = textColor;
      return this;
    }

    public b d(int strokeColor) {
      this.strokeColor = strokeColor;
      return this;
    }

    /** Corner radius in px. */
    public b e(int radius) {
      this.radius = radius;
      return this;
    }

    /** The labels for the ad's action and each download state; the first is shown. */
    public b a(String[] labels) {
      this.labels = labels;
      return this;
    }

    public b a(g callback) {
      this.callback = callback;
      return this;
    }

    public n a(Context context) {
      return new n(context, this);
    }

    public int b() {
      return width;
    }

    public int a() {
      return height;
    }
  }
}

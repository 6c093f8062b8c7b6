/* Stand-in for the GDT ad SDK internals that the project's ad cards call (an ad service, not served by any registry).
 * v.a_2: loads the image at a URL into an ImageView off the main thread, then tells its v.b on the
 * main thread. */
package com.qq.e.comm.plugin.v;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a_2 {
  public static final int ERROR_LOAD = 1;
  public static final int ERROR_DECODE = 2;
  private static final a_2 INSTANCE = new a_2();
  private final ExecutorService executor = Executors.newSingleThreadExecutor();
  private final Handler main = new Handler(Looper.getMainLooper());

  public static a_2 a() {
    return INSTANCE;
  }

  public void a(final String url, final ImageView view, final b callback) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        Bitmap bitmap = null;
        Exception error = null;
        try {
          InputStream in = new URL(url).openStream();
          try {
            bitmap = BitmapFactory.decodeStream(in);
          } finally {
            in.close();
          }
        } catch (Exception e) {
          error = e;
        }
        final Bitmap image = bitmap;
        final Exception failure = error;
        main.post(new Runnable() {
          @Override
          public void run() {
            if (image != null) {
              view.setImageBitmap(image);
              if (callback != null) {
                callback.a(url, view, new f(image.getWidth(), image.getHeight()));
              }
            } else if (callback != null) {
              callback.a(url, failure != null ? ERROR_LOAD : ERROR_DECODE, failure);
            }
          }
        });
      }
    });
  }
}

/* Stand-in for the GDT ad SDK internals that the project's ad cards call (an ad service, not served by any registry).
 * v.b: told how an image load ended. */
package com.qq.e.comm.plugin.v;

import android.widget.ImageView;

public interface b {
  /** The image at url could not be loaded; id says why (a_2.ERROR_*). */
  void a(String url, int id, Exception e);

  /** The image at url is shown in imageView. */
  void a(String url, ImageView imageView, f imageLoadInfo);
}

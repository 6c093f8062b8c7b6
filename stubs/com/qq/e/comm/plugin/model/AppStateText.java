/* Stand-in for the GDT ad SDK internals that the project's ad cards call (an ad service, not served by any registry).
 * AppStateText: the action button's labels for an app's download states. */
package com.qq.e.comm.plugin.model;

public class AppStateText {
  private final String downloadFailed;
  private final String downloading;
  private final String downloaded;
  private final String installFailed;

  public AppStateText(String downloadFailed, String downloading, String downloaded, String installFailed) {
    this.downloadFailed = downloadFailed;
    this.downloading = downloading;
    this.downloaded = downloaded;
    this.installFailed = installFailed;
  }

  /** Download failed. */
  public String a() {
    return downloadFailed;
  }

  /** Downloading. */
  public String b() {
    return downloading;
  }

  /** Downloaded, ready to install. */
  public String c() {
    return downloaded;
  }

  /** Install failed. */
  public String d() {
    return installFailed;
  }
}

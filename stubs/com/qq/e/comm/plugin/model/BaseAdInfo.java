/* Stand-in for the GDT ad SDK internals that the project's ad cards call (an ad service, not served by any registry).
 * BaseAdInfo: an ad's data, as its caller gives it. An ad that names an app (appName not null) is an
 * app ad. */
package com.qq.e.comm.plugin.model;

public class BaseAdInfo {
  private final String title;
  private final String desc;
  private final String buttonText;
  private final String iconUrl;
  private final String logoUrl;
  private final String clickUrl;
  private final App app;
  private final AppStateText stateText;

  public BaseAdInfo(String title, String desc, String buttonText, String iconUrl, String logoUrl,
      String clickUrl, String appName, AppStateText stateText) {
    this.title = title;
    this.desc = desc;
    this.buttonText = buttonText;
    this.iconUrl = iconUrl;
    this.logoUrl = logoUrl;
    this.clickUrl = clickUrl;
    this.app = appName == null ? null : new App(appName);
    this.stateText = stateText;
  }

  /** Title. */
  public String o0() {
    return title;
  }

  /** Description. */
  public String B() {
    return desc;
  }

  /** Action button text. */
  public String z() {
    return buttonText;
  }

  /** Icon URL. */
  public String M() {
    return iconUrl;
  }

  /** Ad logo URL. */
  public String o() {
    return logoUrl;
  }

  public String getClickUrl() {
    return clickUrl;
  }

  /** Whether this is an app ad. */
  public boolean H0() {
    return app != null;
  }

  /** The app of an app ad, else null. */
  public App q() {
    return app;
  }

  public AppStateText s() {
    return stateText;
  }

  public static class App {
    private final String name;

    App(String name) {
      this.name = name;
    }

    /** The app's name. */
    public String a() {
      return name;
    }
  }
}

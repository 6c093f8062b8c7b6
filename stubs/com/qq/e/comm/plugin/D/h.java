/* Stand-in for the GDT ad SDK internals that the project's ad cards call (an ad service, not served by any registry).
 * h: a timed event report. */
package com.qq.e.comm.plugin.D;

public class h {
  private final int eventId;
  private long costMillis;
  private d ad;

  public h(int eventId) {
    this.eventId = eventId;
  }

  /** How long the reported step took, in ms. */
  public h b(long costMillis) {
    this.costMillis = costMillis;
    return this;
  }

  public h a(d ad) {
    this.ad = ad;
    return this;
  }

  @Override
  public String toString() {
    return eventId + " " + ad + " cost=" + costMillis;
  }
}

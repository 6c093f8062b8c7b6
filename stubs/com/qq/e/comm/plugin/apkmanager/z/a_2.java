/* Stand-in for the GDT ad SDK internals that the project's ad cards call (an ad service, not served by any registry).
 * a_2: a view that shows an ad's action and its app's download state. */
package com.qq.e.comm.plugin.apkmanager.z;

public interface a_2 {
}

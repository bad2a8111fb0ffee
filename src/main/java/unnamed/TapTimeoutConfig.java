/*
 * Holds the platform tap timeout in milliseconds, read once at class load, plus a zero default.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class TapTimeoutConfig {
   public static final int defaultValue;
   public static final long tapTimeout;

   static {
      defaultValue = 0;
      tapTimeout = ViewConfiguration.getTapTimeout();
   }
}

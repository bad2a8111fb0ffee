/*
 * Factory that returns a new DecoratedCustomViewStyle for notifications.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationStyles {
   public static Notification.Style decoratedCustomView() {
      return new Notification.DecoratedCustomViewStyle();
   }
}

/*
 * Forwards key events to two optional listeners: T asks keyListener and m asks preKeyListener,
 * each wrapping the KeyEvent in an im1 and reading the reply as Boolean.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventInterceptor extends r72 implements mm1 {
   public s71 keyListener;
   public s71 preKeyListener;

   @Override
   public final boolean T(KeyEvent event) {
      s71 listener = keyListener;
      boolean handled;
      // When no listener is set, the event counts as not handled.
      if (listener != null) {
         handled = (Boolean)listener.c(new im1(event));
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final boolean m(KeyEvent event) {
      s71 listener = preKeyListener;
      boolean handled;
      if (listener != null) {
         handled = (Boolean)listener.c(new im1(event));
      } else {
         handled = false;
      }

      return handled;
   }
}

/*
 * Base class whose defaults report disabled and handle no keys.
 */
package unnamed;

public abstract class ReadinessCheck {
   public boolean isEnabled() {
      return false;
   }

   public boolean handleKeys(int[] keys) {
      return false;
   }
}

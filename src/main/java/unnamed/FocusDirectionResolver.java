/*
 * Stateless singleton that turns a focus direction and a repeat flag into the matching Android
 * sound-effect constant.
 */
package unnamed;

import android.view.SoundEffectConstants;

public final class FocusDirectionResolver {
   public static final FocusDirectionResolver INSTANCE = new FocusDirectionResolver();

   public final int toSoundEffect(int direction, boolean repeating) {
      return SoundEffectConstants.getConstantForFocusDirection(direction, repeating);
   }
}

/*
 * Forwards an authenticator bitmask unchanged to a biometric prompt builder's
 * allowed-authenticators setting.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

public abstract class BiometricPromptCompat {
    public static void applyAuthenticators(BiometricPrompt.Builder prompt, int mask) {
        prompt.setAllowedAuthenticators(mask);
    }
}

package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

/**
 * The app lock's answer from the biometric / device-credential prompt (FontHelper.authenticate):
 * a success runs FontHelper's first action (MainActivity's start), an error - the user refused or
 * cancelled, or no credential can be used - runs its second (the activity closes, so the app stays
 * locked). A single failed try leaves the prompt open for another.
 */
public final class AuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final FontHelper lock;

    public AuthCallback(FontHelper lock) {
        this.lock = lock;
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        ((MainActivityAction) lock.settings).invoke();
    }

    @Override
    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
        Log.d("Biometrics", "Authentication error " + errorCode + ": " + errString);
        ((MainActivityAction) lock.callback).invoke();
    }
}

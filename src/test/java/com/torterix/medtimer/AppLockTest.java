/*
 * Builds MainActivity twice under Robolectric with the app lock preference on and answers the
 * system biometric prompt through its shadow: a cancel must finish the activity with no nav host,
 * a success must open it. The preference and the shadowed biometric manager are set once and hold
 * for both activities.
 */
package com.torterix.medtimer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLooper;

/** With the app lock on, MainActivity asks before the main screen; refusing keeps the app locked. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
  @Test
  public void asksBeforeTheMainScreenAndRefusingKeepsItLocked() {
    Context context = ApplicationProvider.getApplicationContext();
    // commit() writes at once, so the activities built below already read the lock as on.
    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("app_authentication", true).commit();
    ShadowBiometricManager biometrics = Shadow.extract(context.getSystemService(BiometricManager.class));
    biometrics.setCanAuthenticate(true);

    MainActivity refused = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Idling runs the posted work that raises the prompt; the asserts below would otherwise see no
    // prompt.
    ShadowLooper.idleMainLooper();
    // The system prompt is up and the main screen is not there yet.
    assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
    assertNull(refused.navHostFragment);
    // A user cancel is the refusal; the looper is idled again so the activity can react before the
    // checks.
    ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled");
    ShadowLooper.idleMainLooper();
    assertTrue(refused.isFinishing());
    assertNull(refused.navHostFragment);

    // A successful answer opens the main screen.
    MainActivity unlocked = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The second activity gets its own prompt session, which is then answered successfully.
    ShadowLooper.idleMainLooper();
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    ShadowLooper.idleMainLooper();
    assertFalse(unlocked.isFinishing());
    assertNotNull(unlocked.navHostFragment);
  }
}

package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The view model that the overview shares with its activity (its delegate takes the activity's
 * store, extras and factory). The overview reads no member of it yet; the app bar actions that use
 * it are not in the build.
 */
public final class SettingsViewModel extends ViewModel {
}

package unnamed;

/**
 * Stand-in for the saved-state reader's missing-key error (newer savedstate / navigation releases
 * than the served navigation 2.7.5), as DurationPicker's NavBackStackEntryState kind reads a
 * saved entry: it throws.
 */
public final class SavedStateKeys {
    private SavedStateKeys() {
    }

    public static void missingKey(String key) {
        throw new IllegalArgumentException("No valid saved state was found for the key '" + key + "'.");
    }
}

/*
 * Handles a picked time, given as minutes since midnight, on the weekend mode settings screen. It
 * stores the minutes under a preference key chosen by mode, shows the formatted time as the
 * preference summary, and asks the fragment to apply weekend mode. Both branches throw unless the
 * fragment's preferencesDataSource and timeFormatter are initialized. Mode 0 writes
 * weekend_start_time and any other mode writes weekend_time.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.preference.Preference;

import com.torterix.medtimer.feature.ui.preferences.WeekendModePreferencesFragment;

import java.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WeekendTimeChangeListener implements Function1 {
    public final byte mode;
    public final WeekendModePreferencesFragment fragment;
    public final Preference preference;

    public WeekendTimeChangeListener(WeekendModePreferencesFragment fragment, Preference preference, byte b2) {
        this.mode = b2;
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b2 = this.mode;
        Unit unit = Unit.INSTANCE;
        Preference preference = this.preference;
        WeekendModePreferencesFragment fragment = this.fragment;
        int intValue = ((Integer) obj).intValue();
        switch (b2) {
            case 0: {
                PrefsHolder prefsHolder = fragment.preferencesDataSource;
                if (prefsHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferencesDataSource");
                    throw null;
                }
                // Splitting into hours and minutes and converting back through toSecondOfDay()/60
                // returns the same count: 450 becomes 07:30, then 27000 seconds, then 450. Values
                // of 1440 or more, and negative values, make LocalTime.of throw DateTimeException.
                LocalTime of = LocalTime.of(intValue / 60, intValue % 60);
                of.getClass();
                SharedPreferences.Editor editor = prefsHolder.preferences.edit();
                editor.getClass();
                editor.putInt("weekend_start_time", of.toSecondOfDay() / 60);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background. The new value is therefore visible to later reads in this process,
                // including any made by applyWeekendMode.
                editor.apply();
                TimeFormatter timeFormatter = fragment.timeFormatter;
                if (timeFormatter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeFormatter");
                    throw null;
                }
                preference.setSummary(timeFormatter.minutesToTimeString(intValue));
                fragment.applyWeekendMode();
                return unit;
            }
            default: {
                PrefsHolder prefsHolder2 = fragment.preferencesDataSource;
                if (prefsHolder2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferencesDataSource");
                    throw null;
                }
                // Same conversion as the start-time branch; only the stored key differs.
                LocalTime of2 = LocalTime.of(intValue / 60, intValue % 60);
                of2.getClass();
                SharedPreferences.Editor editor2 = prefsHolder2.preferences.edit();
                editor2.getClass();
                editor2.putInt("weekend_time", of2.toSecondOfDay() / 60);
                editor2.apply();
                TimeFormatter timeFormatter2 = fragment.timeFormatter;
                if (timeFormatter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeFormatter");
                    throw null;
                }
                preference.setSummary(timeFormatter2.minutesToTimeString(intValue));
                fragment.applyWeekendMode();
                return unit;
            }
        }
    }
}

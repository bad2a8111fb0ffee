package com.torterix.medtimer.feature.ui.preferences;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import java.time.DayOfWeek;
import java.util.TreeSet;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.torterix.medtimer.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.ApplicationComponent;
import unnamed.CommandBus;
import unnamed.GeneratedComponentOwner;
import unnamed.PrefsHolder;
import unnamed.SettingsState;
import unnamed.TimeFormatter;
import unnamed.WeekendModeCoroutineKt;
import unnamed.WeekendTimeChangeListener;

/**
 * Weekend mode (res/xml/weekend_mode_preferences): on the weekend days, reminders from the weekend
 * start time up to the weekend time move to the weekend time (ReminderSelector). The switch and
 * the days are stored by their preferences; the two times are picked with a time picker and stored
 * by WeekendTimeChangeListener. Every change asks for the next reminders to be scheduled again.
 * The times' summaries follow the settings (SuspendTask2's weekend kind, collected while the view is
 * started); the days' summary names the chosen days.
 */
public class WeekendModePreferencesFragment extends PreferenceFragmentCompat {
  public PrefsHolder preferencesDataSource;
  public TimeFormatter timeFormatter;
  public CommandBus commandBus;
  /** The settings last shown. */
  public SettingsState settings;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ApplicationComponent app = (ApplicationComponent) ((GeneratedComponentOwner) context.getApplicationContext()).generatedComponent();
    preferencesDataSource = (PrefsHolder) app.prefsHolderProvider.get();
    timeFormatter = (TimeFormatter) app.timeFormatterProvider.get();
    commandBus = (CommandBus) app.commandBusProvider.get();
  }

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    setPreferencesFromResource(R.xml.weekend_mode_preferences, rootKey);
    settings = preferencesDataSource.state.getValue();
    Preference.OnPreferenceChangeListener apply = (preference, value) -> {
      applyWeekendMode();
      return true;
    };
    findPreference("weekend_mode").setOnPreferenceChangeListener(apply);
    findPreference("weekend_days").setOnPreferenceChangeListener(apply);
    Preference startTime = findPreference("weekend_start_time");
    startTime.setOnPreferenceClickListener(preference -> showTimePicker(preference, settings.weekendStartTime, (byte) 0));
    Preference weekendTime = findPreference("weekend_time");
    weekendTime.setOnPreferenceClickListener(preference -> showTimePicker(preference, settings.weekendTime, (byte) 1));
    // The weekend days as the settings read them (Saturday and Sunday until chosen), by name in
    // the week's order (the entry values are ISO day numbers).
    MultiSelectListPreference days = findPreference("weekend_days");
    days.setSummaryProvider(preference -> {
      StringBuilder names = new StringBuilder();
      for (DayOfWeek day : new TreeSet<>(preferencesDataSource.state.getValue().activeDays)) {
        names.append(names.length() > 0 ? ", " : "").append(days.getEntries()[day.getValue() - 1]);
      }
      return names;
    });
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
        CoroutineStart.DEFAULT, (scope, continuation) -> WeekendModeCoroutineKt.collectWeekendLifecycle(this, continuation));
  }

  /**
   * Asks for the next reminders to be scheduled with the weekend settings just stored: dispatched
   * to the main thread's queue, so a value that a preference is about to store is stored first.
   */
  public final void applyWeekendMode() {
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(),
        CoroutineStart.DEFAULT, (scope, continuation) -> WeekendModeCoroutineKt.awaitWeekendCommands(this, continuation));
  }

  private boolean showTimePicker(Preference preference, int minutes, byte mode) {
    MaterialTimePicker picker = new MaterialTimePicker.Builder()
        .setTimeFormat(DateFormat.is24HourFormat(requireContext()) ? TimeFormat.CLOCK_24H : TimeFormat.CLOCK_12H)
        .setHour(minutes / 60)
        .setMinute(minutes % 60)
        .setTitleText(preference.getTitle())
        .build();
    picker.addOnPositiveButtonClickListener(
        v -> new WeekendTimeChangeListener(this, preference, mode).invoke(picker.getHour() * 60 + picker.getMinute()));
    picker.show(getParentFragmentManager(), "time_picker");
    return true;
  }
}

package com.torterix.medtimer.feature.ui.preferences;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.torterix.medtimer.R;

import kotlin.text.StringsKt;
import unnamed.InputDialogBuilder;
import unnamed.ValueCallback;

/**
 * Snooze settings (res/xml/snooze_settings). The "-2" entry of snooze_duration stands for a custom
 * duration, which PreferenceActionHandler asks for. That merged class stays out of the build, so
 * the listener here takes its "-2" step: the minutes dialog, prefilled with the current value when
 * it is a positive integer; ValueCallback kind 11 stores the typed minutes, "-2" itself never is.
 */
public class SnoozeSettingsFragment extends PreferenceFragmentCompat {
  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    setPreferencesFromResource(R.xml.snooze_settings, rootKey);
    ListPreference duration = findPreference("snooze_duration");
    duration.setOnPreferenceChangeListener((preference, value) -> {
      if (!"-2".equals(value)) {
        return true;
      }
      Context context = requireActivity();
      InputDialogBuilder builder = new InputDialogBuilder(context);
      builder.title = context.getString(R.string.snooze_duration);
      builder.hintRes = R.string.minutes_string;
      String current = duration.getValue();
      Integer minutes = current != null ? StringsKt.toIntOrNull(StringsKt.trim((CharSequence) current).toString()) : null;
      builder.initialText = minutes != null && minutes > 0 ? current : "";
      builder.inputType = InputType.TYPE_CLASS_NUMBER;
      builder.onResult = new ValueCallback(duration, (byte) 11);
      builder.show();
      return false;
    });
  }
}

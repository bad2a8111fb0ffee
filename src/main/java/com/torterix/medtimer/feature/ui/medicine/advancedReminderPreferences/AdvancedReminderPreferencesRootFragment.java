package com.torterix.medtimer.feature.ui.medicine.advancedReminderPreferences;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;

import com.torterix.medtimer.R;

import com.google.android.material.datepicker.MaterialDatePicker;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Collections;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.AppBarActions;
import unnamed.DeferredAction;
import unnamed.MultiContentLambda;
import unnamed.FourArgLambda;
import unnamed.ReminderData;
import unnamed.TimePickers;
import unnamed.SettingsActionsFactory;
import unnamed.AdvancedReminderRootToCyclicArgs;
import unnamed.BaseDataPreferenceFragment;
import unnamed.PreferenceActionHandler;
import unnamed.Reminder;
import unnamed.ReminderIdActionDirections;
import unnamed.ReminderPreferencesDirections;
import unnamed.ScreenDependencies;

/**
 * The advanced settings of one reminder (argument reminderId): links to its cyclic, instructions
 * and status settings, an interval reminder's start (a date picker at the stored start, then the
 * time picker of FourArgLambda kind 0), and adds a linked reminder (PreferenceActionHandler kind 0:
 * amount, then delay). screenDependencies serve the screen's menu (duplicate / delete) and store the linked reminder.
 */
public final class AdvancedReminderPreferencesRootFragment extends BaseDataPreferenceFragment {
    /** Hilt's factory of the screen's actions, injected on attach. */
    public SettingsActionsFactory settingsActionsFactory;
    /** The time pickers (FourArgLambda kind 0 opens the interval start's), injected on attach. */
    public TimePickers timePickerDialogFactory;
    /** The screen's actions, made on first use by the factory (DeferredAction kind 0). */
    public final Lazy screenDependencies = LazyKt.lazy(new DeferredAction(this, (byte) 0));

    public AdvancedReminderPreferencesRootFragment() {
        super(R.xml.advanced_reminder_preferences_root, Collections.emptyMap(), Collections.singletonList("interval_start"));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        settingsActionsFactory = new SettingsActionsFactory(ReminderScreenInjector.inject(this));
        timePickerDialogFactory = new TimePickers();
    }

    /** The screen's app bar above its settings: its menu (MultiContentLambda kind 0: duplicate / delete the reminder). */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ViewGroup) view).addView(AppBarActions.appBarView(requireContext(), R.string.advanced_settings, new MultiContentLambda(this, (byte) 0)), 0);
    }

    @Override
    public void acceptReminder(Reminder reminder) {
        ((ScreenDependencies) this.screenDependencies.getValue()).reminder = reminder;
        link("cyclic", new AdvancedReminderRootToCyclicArgs(reminder.id));
        link("instructions", new ReminderPreferencesDirections(reminder.id));
        link("status", new ReminderIdActionDirections(reminder.id));
        findPreference("linked_reminder").setOnPreferenceClickListener(new PreferenceActionHandler(this, reminder, (byte) 0));
        Preference intervalStart = findPreference("interval_start");
        intervalStart.setVisible(reminder.isInterval());
        intervalStart.setOnPreferenceClickListener(this::editIntervalStart);
    }

    /** The stored start's day in a date picker; the chosen day goes on to the time (FourArgLambda kind 0). */
    private boolean editIntervalStart(Preference preference) {
        LocalDateTime start = LocalDateTime.parse(getPreferenceManager().getPreferenceDataStore().getString("interval_start", null), ReminderData.DATE_TIME);
        MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker()
                .setSelection(start.toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()).build();
        FourArgLambda onDay = new FourArgLambda(this, start, requireActivity(), preference, (byte) 0);
        picker.addOnPositiveButtonClickListener(onDay::invoke);
        picker.show(getParentFragmentManager(), "date");
        return true;
    }

    private void link(String key, NavDirections directions) {
        Preference preference = findPreference(key);
        preference.setOnPreferenceClickListener(p -> {
            NavHostFragment.findNavController(this).navigate(directions);
            return true;
        });
    }
}

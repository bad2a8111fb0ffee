/*
 * Shared listener for several preference, dialog and animation callbacks. The kind byte picks the
 * branch, and target and payload are cast to whatever that branch expects, so each handler must be
 * built with the kind and objects that match the callback it is registered for. onPreferenceChange
 * and onCheckedChange ignore kind, while the other callbacks switch on it and send any unlisted
 * kind to the default branch.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.util.Log;

import androidx.fragment.app.SpecialEffectsController;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.torterix.medtimer.R;
import com.torterix.medtimer.feature.ui.medicine.advancedReminderPreferences.AdvancedReminderPreferencesRootFragment;
import com.torterix.medtimer.feature.ui.preferences.NotificationSettingsFragment;
import com.torterix.medtimer.feature.ui.preferences.SnoozeSettingsFragment;

import java.time.Instant;
import java.time.LocalDate;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class PreferenceActionHandler implements Preference.OnPreferenceChangeListener, LayoutCheck, CancelListener, InputResultListener, Preference.OnPreferenceClickListener {
    public final byte kind;
    public final Object target;
    public final Object payload;

    public PreferenceActionHandler(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        androidx.fragment.app.Fragment fragment = (SnoozeSettingsFragment) target;
        ListPreference listPreference = (ListPreference) payload;
        // Any choice other than the custom entry "-2" is accepted as is; "-2" instead opens a
        // minutes input and returns false, so the list never stores "-2".
        if (!Intrinsics.areEqual(value, "-2"))
            return true;
        Context context = Objects.requireNonNull(fragment.requireActivity());
        InputDialogBuilder builder = new InputDialogBuilder(context);
        builder.title = context.getResources().getString(R.string.snooze_duration);
        builder.hintRes = R.string.minutes_string;

        String listPreferenceValue = listPreference.getValue();
        if (listPreferenceValue != null) {
            String trimmed = StringsKt.trim((CharSequence) listPreferenceValue).toString();
            Number number = trimmed != null ? StringsKt.toIntOrNull(trimmed) : null;
            // Only a stored value whose trimmed text is a positive integer prefills the dialog,
            // with the untrimmed text: "15" stays "15", while "0", "-3" or "abc" give an empty
            // field.
            if (number != null && number.intValue() <= 0) {
                number = null;
            }
            if (number == null) {
                listPreferenceValue = null;
            }
            listPreferenceValue = listPreferenceValue != null ? listPreferenceValue : "";
        } else {
            listPreferenceValue = "";
        }

        builder.initialText = listPreferenceValue;
        builder.inputType = InputType.TYPE_CLASS_NUMBER;
        // The entered text goes to a ValueCallback bound to this list preference.
        builder.onResult = new ValueCallback(listPreference, (byte) 11);
        builder.show();
        return false;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        androidx.fragment.app.Fragment fragment;
        switch (kind) {
            case 0: {
                fragment = (AdvancedReminderPreferencesRootFragment) target;
                Reminder reminder = (Reminder) payload;
                // Kind 0 builds a ReminderDialog for the reminder, with a DeferredAction over the
                // fragment's resolved screen dependencies.
                new ReminderDialog(Objects.requireNonNull(fragment.requireContext()), reminder, new DeferredAction(((AdvancedReminderPreferencesRootFragment) fragment).screenDependencies.getValue(), (byte) 2));
                break;
            }
            default: {
                fragment = (NotificationSettingsFragment) target;
                NotificationPriority priority = (NotificationPriority) payload;
                // Other kinds open the system settings page for this app's notification channel,
                // chosen by the priority's channelId.
                Intent intent = new Intent(android.provider.Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, fragment.requireContext().getPackageName());
                intent.putExtra(android.provider.Settings.EXTRA_CHANNEL_ID, priority.channelId);
                fragment.startActivity(intent);
            }
        }
        return true;
    }

    @Override
    public boolean onCheckedChange() {
        AnimationNode target = (AnimationNode) this.target;
        DurationMath bounds = (DurationMath) this.payload;
        // Once target.finished is true, nothing is recomputed and true is returned.
        boolean isFirstLayout = target.finished;
        if (!isFirstLayout) {
            target.refresh();
            // startOffset accumulates: it becomes DurationMath.scaledSum of the node's offset and
            // its previous value, and the advance target is that sum plus endOffset.
            bounds.startOffset = DurationMath.scaledSum(target.offset, bounds.startOffset);
            // The node counts as finished when advance returns false; the flag is stored and also
            // returned.
            return target.finished = !target.advance(target.position, bounds.startOffset + bounds.endOffset);
        }
        return isFirstLayout;
    }

    @Override
    public void onResult(String body) {
        switch (kind) {
            case 1: {
                ReminderState reminderState = (ReminderState) target;
                ReminderBatch reminderBatch = (ReminderBatch) payload;
                // Kind 1 ignores null or non-integer text. Any integer, including zero or a
                // negative, becomes a minute duration, e.g. "10" gives ten minutes, and a
                // RescheduleTask for the batch is launched in the scope held by
                // reminderState.state.
                if (body != null) {
                    Integer minutes = StringsKt.toIntOrNull(body);
                    if (minutes != null) {
                        long delayInMillis = DurationKt.toDuration(minutes, DurationUnit.MINUTES);
                        BuildersKt.launch((CoroutineScope) reminderState.state, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RescheduleTask(reminderState, reminderBatch, delayInMillis, null));
                    }
                }
                break;
            }
            default: {
                ReminderEditor owner = (ReminderEditor) target;
                androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) payload;
                // Other kinds require non-null text and throw NullPointerException otherwise.
                body.getClass();
                Reminder reminder = ReminderDefaults.create();
                Reminder reminderEntity = (Reminder) owner.reminder;

                // Copies a default reminder, passing the edited reminder's medicineRelId and id,
                // Instant.now(), tomorrow's date and the entered text.
                Reminder builder = Reminder.copy(reminder, reminderEntity.medicineRelId, null, Instant.now(),
                        0, 0, "", LocalDate.now().plusDays(1L), body, null, false, null, null,
                        null, reminderEntity.id, null, false, false, false, null, null, false, 0.0,
                        null, null, null, 67092021);

                TimePickers picker = (TimePickers) owner.timePickers;
                ClassificationAction action = new ClassificationAction(owner, builder, activity, (byte) 17);
                picker.getClass();
                // Shows a time picker titled with the linked reminder delay string and starting at
                // 0 and 0, under the tag "time_picker"; its choice goes to a ClassificationAction
                // that holds the editor, the new reminder and the activity.
                TimePickers.create(0, 0, R.string.linked_reminder_delay, 1, action).show(activity.getSupportFragmentManager(), "time_picker");
                break;
            }
        }
    }

    @Override
    public void onCancel() {
        switch (kind) {
            case 2: {
                Animator animator = (Animator) target;
                SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) payload;
                // Kind 2 ends the animator and logs the cancelled operation only when
                // FragmentManager verbose logging is on.
                animator.end();
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
                }
                break;
            }
            default: {
                Transition transition = (Transition) target;
                Runnable postponedBack = (Runnable) payload;
                // The transition is cancelled before the postponed callback runs, so the callback
                // sees it already stopped.
                transition.cancel();
                postponedBack.run();
                break;
            }
        }
    }
}

package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.torterix.medtimer.feature.reminders.ReminderProcessorBroadcastReceiver;

import java.util.List;

public final class NotificationActions {
    public final Object stateFlow;
    public final Object settings;
    public final Object schedule;
    public final Object doseList;
    public final Parcelable snoozeIntent;
    public final Parcelable locationSnoozeIntent;
    public final Parcelable dismissIntent;
    public final Parcelable takenIntent;
    public final Parcelable defaultIntent;

    /**
     * In this form every field holds a state wrapper. getState only works on instances built this
     * way, since the other constructor stores a Context in stateFlow.
     */
    public NotificationActions(DoseState state, int scroll) {
        this.stateFlow = CoroutineUtils.stateOf(state);
        this.defaultIntent = new ScrollState(scroll);
        this.settings = CoroutineUtils.stateOf(null);
        this.schedule = CoroutineUtils.stateOf(null);
        this.doseList = CoroutineUtils.stateOf("");

        SettingsDefaults settingsDefaults = SettingsDefaults.DEFAULT;
        this.snoozeIntent = CoroutineUtils.stateOf(settingsDefaults);
        this.locationSnoozeIntent = CoroutineUtils.stateOf(DoseFormat.DEFAULT);
        this.dismissIntent = CoroutineUtils.stateOf("");
        this.takenIntent = CoroutineUtils.stateOf(DoseFormat.DEFAULT);
    }

    public NotificationActions(Context context, ScheduleSettings scheduleSettings, ReminderData reminderData) {
        this.stateFlow = context;
        this.settings = scheduleSettings;
        this.schedule = reminderData;

        ReminderInfo config = reminderData.info;
        List<DoseEntry> extraInfo = config.doses;
        this.doseList = ListCopier.copyOf(extraInfo);

        SettingsState settings = ((SettingsState)scheduleSettings.flow.state.getValue());
        long duration = settings.snoozeTime;

        PendingIntent pendingIntent;
        // A negative snooze time opens an activity for choosing the snooze. Otherwise a broadcast
        // carries the time in seconds.
        if (DurationUtils.convert(duration, TimeUnit2.MINUTES) < 0) {
            Intent snoozeIntent = new Intent("com.torterix.medtimer.CUSTOM_SNOOZE_ACTIVITY");
            snoozeIntent.setClassName(context, "com.torterix.medtimer.MainActivity");
            snoozeIntent.setFlags(268435456 | 536870912); // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_NEW_TASK
            CursorUtils.putReminderExtras(config, snoozeIntent);
            // The snooze, dismiss and location intents all reuse config.requestCode; their
            // differing actions keep them from matching each other.
            pendingIntent = PendingIntent.getActivity(context, config.requestCode, snoozeIntent,
                    67108864); // FLAG_IMMUTABLE
            if (pendingIntent == null) throw null;
        } else {
            NotificationConfig snoozeConfig = NotificationDefaults.DEFAULT;
            Intent broadcastIntent = new Intent("com.torterix.medtimer.SNOOZE_ACTION");
            CursorUtils.putReminderExtras(config, broadcastIntent);
            broadcastIntent.putExtra("com.torterix.medtimer.SNOOZE_TIME",
                    DurationUtils.convert(duration, TimeUnit2.SECONDS));
            broadcastIntent.setClass(context, ReminderProcessorBroadcastReceiver.class);
            pendingIntent = PendingIntent.getBroadcast(context, config.requestCode, broadcastIntent,
                    67108864 | 134217728); // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
            if (pendingIntent == null) throw null;
        }
        this.snoozeIntent = pendingIntent;

        boolean locationEnabled = ((SettingsState)scheduleSettings.flow.state.getValue()).locationEnabled;
        PendingIntent locationSnoozeIntent = null;
        // Location snooze is offered only when it is enabled and a location is set; otherwise the
        // field stays null.
        if (locationEnabled && ((SettingsState)scheduleSettings.flow.state.getValue()).location != null) {
            NotificationConfig locationConfig = NotificationDefaults.DEFAULT;
            Intent locationIntent = new Intent("com.torterix.medtimer.LOCATION_SNOOZE");
            CursorUtils.putReminderExtras(config, locationIntent);
            locationIntent.setClass(context, ReminderProcessorBroadcastReceiver.class);
            locationSnoozeIntent = PendingIntent.getBroadcast(context, config.requestCode, locationIntent,
                    67108864 | 134217728);
        }
        this.locationSnoozeIntent = locationSnoozeIntent;

        List<DoseEntry> events = reminderData.events;
        PendingIntent dismissIntent = null;
        boolean hasFixed = false;
        if (!events.isEmpty()) {
            for (DoseEntry event : events) {
                if (event.fixed.enabled) { hasFixed = true; break; }
            }
        }

        // No dismiss action when any entry is fixed or the setting disables it
        if (!hasFixed && !((SettingsState)((ScheduleSettings)this.settings).flow.state.getValue()).dismissAll) {
            // The dismiss broadcast covers every entry in doseList, not only the first.
            List<DoseEntry> doseList = (List<DoseEntry>)this.doseList;
            if (doseList == null) throw null;

            NotificationConfig dismissConfig = NotificationDefaults.DEFAULT;
            Intent dismissIntentBase = DoseIntents.createDoseIntent(context, doseList,
                    "com.torterix.medtimer.DISMISSED_ACTION");
            dismissIntent = PendingIntent.getBroadcast(context, config.requestCode, dismissIntentBase,
                    67108864 | 134217728);
        }
        this.dismissIntent = dismissIntent;

        Context context2 = (Context)this.stateFlow;
        ReminderData schedule = (ReminderData)this.schedule;
        List<DoseEntry> events2 = schedule.events;
        ReminderInfo info2 = schedule.info;

        PendingIntent takenIntent;
        boolean hasVariableAmount = false;
        for (DoseEntry event : events2) {
            if (event.variable.amountEnabled) { hasVariableAmount = true; break; }
        }

        // If any event asks for a variable amount, "taken" opens an activity so the amount can be
        // entered. Otherwise it broadcasts directly.
        if (hasVariableAmount) {
            if (context2 == null) throw null;

            Intent variableIntent = new Intent("com.torterix.medtimer.VARIABLE_AMOUNT_ACTIVITY");
            variableIntent.setClassName(context2, "com.torterix.medtimer.MainActivity");
            CursorUtils.putReminderExtras(info2, variableIntent);
            variableIntent.setFlags(268435456 | 536870912);
            takenIntent = PendingIntent.getActivity(context2, info2.requestCode, variableIntent,
                    67108864 | 134217728);
            if (takenIntent == null) throw null;
        } else {
            List<DoseEntry> doseList2 = (List<DoseEntry>)this.doseList;
            if (context2 == null) throw null;
            if (doseList2 == null) throw null;

            NotificationConfig takenConfig = NotificationDefaults.DEFAULT;
            Intent takenIntentBase = DoseIntents.createDoseIntent(context2, doseList2,
                    "com.torterix.medtimer.TAKEN_ACTION");
            takenIntent = PendingIntent.getBroadcast(context2, info2.requestCode, takenIntentBase,
                    67108864 | 134217728);
            if (takenIntent == null) throw null;
        }
        this.takenIntent = takenIntent;

        PendingIntent pendingIntent2 = (PendingIntent)this.snoozeIntent;
        SettingsState settings3 = ((SettingsState)((ScheduleSettings)this.settings).flow.state.getValue());
        // Ordinal 0 means dismiss, falling back to snooze when no dismiss intent exists. Ordinal 1
        // means snooze, and any other value means taken.
        int actionIndex = settings3.defaultAction.ordinal();
        PendingIntent defaultIntent;
        if (actionIndex != 0) {
            defaultIntent = actionIndex == 1 ? pendingIntent2 : takenIntent;
        } else {
            defaultIntent = (PendingIntent)this.dismissIntent;
            if (defaultIntent == null) {
                defaultIntent = pendingIntent2;
            }
        }
        this.defaultIntent = defaultIntent;
    }

    public final DoseState getState() {
        return (DoseState) ((StateFlow)this.stateFlow).getValue();
    }
}

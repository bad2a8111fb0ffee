/*
 * Builds the PendingIntents behind a reminder notification's actions from a context, a settings
 * holder and a reminder batch. The other constructor instead fills the same Object fields with
 * MutableStateFlows and a ScrollState. The main constructor chooses a snooze intent by the
 * snooze-duration setting, an optional location snooze, an optional dismiss, a taken intent, and a
 * default intent picked from these by the default-action setting. Every PendingIntent uses the
 * batch's notificationId as its request code and is immutable with FLAG_UPDATE_CURRENT. getState
 * reads the flow that the first constructor stores in stateFlow.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.torterix.medtimer.feature.reminders.ReminderProcessorBroadcastReceiver;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.foundation.ScrollState;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class NotificationActions {
    public final Object stateFlow;
    public final Object settings;
    public final Object schedule;
    public final Object doseList;
    public final Object snoozeIntent;
    public final Object locationSnoozeIntent;
    public final Object dismissIntent;
    public final Object takenIntent;
    public final Object defaultIntent;

    /**
     * Seeds the flows from state, null, empty strings and the default settings and formats, plus a
     * ScrollState at the given position.
     */
    public NotificationActions(DoseState state, int scroll) {
        this.stateFlow = StateFlowKt.MutableStateFlow(state);
        this.defaultIntent = new ScrollState(scroll);
        this.settings = StateFlowKt.MutableStateFlow(null);
        this.schedule = StateFlowKt.MutableStateFlow(null);
        this.doseList = StateFlowKt.MutableStateFlow("");

        SettingsDefaults settingsDefaults = SettingsDefaults.DEFAULT;
        this.snoozeIntent = StateFlowKt.MutableStateFlow(settingsDefaults);
        this.locationSnoozeIntent = StateFlowKt.MutableStateFlow(DoseFormat.DEFAULT);
        this.dismissIntent = StateFlowKt.MutableStateFlow("");
        this.takenIntent = StateFlowKt.MutableStateFlow(DoseFormat.DEFAULT);
    }

    public NotificationActions(Context context, PrefsHolder scheduleSettings, ReminderBatchResult reminderData) {
        this.stateFlow = context;
        this.settings = scheduleSettings;
        this.schedule = reminderData;

        ReminderBatch config = reminderData.data;
        List<DoseEntry> extraInfo = reminderData.events;
        // doseList is an ArrayList copy of the events, so later additions or removals on the
        // batch's list do not reach it.
        this.doseList = new ArrayList<>(extraInfo);

        SettingsState settings = ((SettingsState)scheduleSettings.state.getValue());
        long duration = settings.snoozeDuration;

        PendingIntent pendingIntent;
        // A negative snooze duration starts MainActivity with the custom snooze action, NEW_TASK
        // and SINGLE_TOP, instead of broadcasting a fixed snooze.
        if (duration < 0) {
            Intent snoozeIntent = new Intent("com.torterix.medtimer.CUSTOM_SNOOZE_ACTIVITY");
            snoozeIntent.setClassName(context, "com.torterix.medtimer.MainActivity");
            snoozeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ReminderBatch.writeToIntent(config, snoozeIntent);
            // The snooze, dismiss and location intents all reuse config.notificationId; their
            // differing actions keep them from matching each other.
            pendingIntent = PendingIntent.getActivity(context, config.notificationId, snoozeIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            // throw null raises a NullPointerException if no PendingIntent came back.
            if (pendingIntent == null) throw null;
        } else {
            NotificationConfig snoozeConfig = NotificationDefaults.DEFAULT;
            Intent broadcastIntent = new Intent("com.torterix.medtimer.SNOOZE_ACTION");
            ReminderBatch.writeToIntent(config, broadcastIntent);
            // The extra holds the duration times 60; for example, 15 becomes 900.
            broadcastIntent.putExtra("com.torterix.medtimer.SNOOZE_TIME",
                    duration * 60);
            broadcastIntent.setClass(context, ReminderProcessorBroadcastReceiver.class);
            pendingIntent = PendingIntent.getBroadcast(context, config.notificationId, broadcastIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            if (pendingIntent == null) throw null;
        }
        this.snoozeIntent = pendingIntent;

        boolean locationEnabled = ((SettingsState)scheduleSettings.state.getValue()).locationEnabled;
        PendingIntent locationSnoozeIntent = null;
        // The location snooze exists only when the setting is enabled and a location is stored;
        // otherwise the field stays null.
        if (locationEnabled && ((SettingsState)scheduleSettings.state.getValue()).location != null) {
            NotificationConfig locationConfig = NotificationDefaults.DEFAULT;
            Intent locationIntent = new Intent("com.torterix.medtimer.LOCATION_SNOOZE");
            ReminderBatch.writeToIntent(config, locationIntent);
            locationIntent.setClass(context, ReminderProcessorBroadcastReceiver.class);
            locationSnoozeIntent = PendingIntent.getBroadcast(context, config.notificationId, locationIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        this.locationSnoozeIntent = locationSnoozeIntent;

        List<DoseEntry> events = reminderData.events;
        PendingIntent dismissIntent = null;
        boolean hasFixed = false;
        // Scans for any entry whose event cannotBeSkipped; an empty list leaves hasFixed false.
        if (!events.isEmpty()) {
            for (DoseEntry event : events) {
                if (event.event.cannotBeSkipped) { hasFixed = true; break; }
            }
        }

        // No dismiss action when any entry is fixed or the setting disables it
        if (!hasFixed && !((SettingsState)((PrefsHolder)this.settings).state.getValue()).dismissAll) {
            List<DoseEntry> doseList = (List<DoseEntry>)this.doseList;
            if (doseList == null) throw null;

            NotificationConfig dismissConfig = NotificationDefaults.DEFAULT;
            Intent dismissIntentBase = DoseIntents.createDoseIntent(context, doseList,
                    "com.torterix.medtimer.DISMISSED_ACTION");
            dismissIntent = PendingIntent.getBroadcast(context, config.notificationId, dismissIntentBase,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        this.dismissIntent = dismissIntent;

        // From here the constructor reads its own fields back instead of the parameters; they
        // refer to the same context and batch.
        Context context2 = (Context)this.stateFlow;
        ReminderBatchResult schedule = (ReminderBatchResult)this.schedule;
        List<DoseEntry> events2 = schedule.events;
        ReminderBatch info2 = schedule.data;

        PendingIntent takenIntent;
        boolean hasVariableAmount = false;
        // A single entry with variableAmount switches the taken action to the variable-amount
        // activity for the whole batch.
        for (DoseEntry event : events2) {
            if (event.reminder.variableAmount) { hasVariableAmount = true; break; }
        }

        if (hasVariableAmount) {
            if (context2 == null) throw null;

            Intent variableIntent = new Intent("com.torterix.medtimer.VARIABLE_AMOUNT_ACTIVITY");
            variableIntent.setClassName(context2, "com.torterix.medtimer.MainActivity");
            ReminderBatch.writeToIntent(info2, variableIntent);
            variableIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            takenIntent = PendingIntent.getActivity(context2, info2.notificationId, variableIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            if (takenIntent == null) throw null;
        } else {
            List<DoseEntry> doseList2 = (List<DoseEntry>)this.doseList;
            if (context2 == null) throw null;
            if (doseList2 == null) throw null;

            NotificationConfig takenConfig = NotificationDefaults.DEFAULT;
            // DoseIntents builds both the dismiss and taken intents from the same dose list, each
            // with its own action.
            Intent takenIntentBase = DoseIntents.createDoseIntent(context2, doseList2,
                    "com.torterix.medtimer.TAKEN_ACTION");
            takenIntent = PendingIntent.getBroadcast(context2, info2.notificationId, takenIntentBase,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            if (takenIntent == null) throw null;
        }
        this.takenIntent = takenIntent;

        PendingIntent pendingIntent2 = (PendingIntent)this.snoozeIntent;
        SettingsState settings3 = ((SettingsState)((PrefsHolder)this.settings).state.getValue());
        // Ordinal 0 prefers dismiss and falls back to snooze when dismiss is null. Ordinal 1 picks
        // snooze, and any other ordinal picks taken.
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

    /**
     * Expects stateFlow to hold the StateFlow set by the first constructor.
     */
    public final DoseState getState() {
        return (DoseState) ((StateFlow)this.stateFlow).getValue();
    }
}

package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import kotlinx.coroutines.CoroutineScope;

/**
 * The overview's controller of the reminder events that the user acts on (taken, skipped,
 * re-raise, reschedule, delete, acknowledge): built per OverviewFragment from the app's
 * singletons and the fragment's manager (for its dialogs); its work runs in the app-wide scope so
 * that it outlives the screen. The members that act on an event are called from the overview
 * screen's content lambda (CoroutineSupplier kind 24), which is not in the first commit.
 */
public final class ReminderNotificationController {
    public final EventScheduler eventScheduler;
    public final EventSource eventSource;
    public final ReminderRepository reminderRepository;
    public final EventLog eventLog;
    public final FragmentManager fragmentManager;
    public final ReminderScheduler2 reminderScheduler;
    public final Context context;
    public final DoseReminderService doseReminderService;
    public final CoroutineScope scope;

    public ReminderNotificationController(EventScheduler eventScheduler, EventSource eventSource,
            ReminderRepository reminderRepository, EventLog eventLog, FragmentManager fragmentManager,
            ReminderScheduler2 reminderScheduler, Context context, DoseReminderService doseReminderService,
            CoroutineScope scope) {
        this.eventScheduler = eventScheduler;
        this.eventSource = eventSource;
        this.reminderRepository = reminderRepository;
        this.eventLog = eventLog;
        this.fragmentManager = fragmentManager;
        this.reminderScheduler = reminderScheduler;
        this.context = context;
        this.doseReminderService = doseReminderService;
        this.scope = scope;
    }
}

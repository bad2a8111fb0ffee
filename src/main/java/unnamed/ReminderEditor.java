package unnamed;

/**
 * What making a linked reminder works on (PreferenceActionHandler's onResult, ClassificationAction
 * kind 17): the reminder it is linked to, the time pickers that ask for its delay, the screen's
 * dependencies that store it and the step run once it is stored (DeferredAction kind 2: back to
 * the medicine).
 */
public final class ReminderEditor {
    public final Object reminder;
    public final Object timePickers;
    public final ScreenDependencies screen;
    public final DeferredAction onSaved;

    public ReminderEditor(Reminder reminder, TimePickers timePickers, ScreenDependencies screen, DeferredAction onSaved) {
        this.reminder = reminder;
        this.timePickers = timePickers;
        this.screen = screen;
        this.onSaved = onSaved;
    }
}

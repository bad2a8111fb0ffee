/*
 * Holds a single ReminderState, assigned once in the constructor.
 */
package unnamed;

public final class ResourceHolder {
    public final ReminderState resource;

    public ResourceHolder(ReminderState reminderState) {
        this.resource = reminderState;
    }
}

package unnamed;

/**
 * One row of a tags list: the tag and whether it is checked (set on the medicine, or chosen in
 * the filter). A row's check box hands a new ReminderChange to the list's toggle handler.
 */
public final class ReminderChange {
    public final Tag step;
    public final boolean checked;

    public ReminderChange(Tag step, boolean checked) {
        this.step = step;
        this.checked = checked;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ReminderChange && step.equals(((ReminderChange) other).step) && checked == ((ReminderChange) other).checked;
    }

    @Override
    public int hashCode() {
        return step.hashCode() * 31 + (checked ? 1 : 0);
    }
}

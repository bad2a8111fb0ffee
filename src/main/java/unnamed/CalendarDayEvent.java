/*
 * Holds one calendar entry for a medicine as an immutable value: its time, amount, name, day
 * status, reminder type, optional taken time and optional interval. equals and hashCode both cover
 * all seven fields, so two events with the same field values compare equal and hash alike, and
 * toString prints every field by name.
 */
package unnamed;

import java.time.Duration;
import java.time.LocalDateTime;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarDayEvent {
    public final LocalDateTime time;
    public final String amount;
    public final String medicineName;
    public final DayStatus status;
    public final ReminderType reminderType;
    /**
     * Nullable. equals compares it null-tolerantly, and hashCode counts null as 0.
     */
    public final LocalDateTime takenTime;
    /**
     * Nullable, treated the same way as takenTime in equals and hashCode.
     */
    public final Duration interval;

    /**
     * amount and medicineName are null-checked through getClass(), which throws
     * NullPointerException on null. time, status and reminderType are not checked here, but equals
     * and hashCode dereference them, so they must be non-null too.
     */
    public CalendarDayEvent(LocalDateTime time, String amount, String medicineName, DayStatus status, ReminderType reminderType, LocalDateTime takenTime, Duration interval) {
        amount.getClass();
        medicineName.getClass();
        this.time = time;
        this.amount = amount;
        this.medicineName = medicineName;
        this.status = status;
        this.reminderType = reminderType;
        this.takenTime = takenTime;
        this.interval = interval;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarDayEvent)) {
            return false;
        }
        CalendarDayEvent calendarDayEvent = (CalendarDayEvent) obj;
        // time is compared with equals directly, and status and reminderType by reference (==).
        // The three string and optional fields go through Intrinsics.areEqual, so two nulls count
        // as equal.
        return this.time.equals(calendarDayEvent.time) && Intrinsics.areEqual(this.amount, calendarDayEvent.amount) && Intrinsics.areEqual(this.medicineName, calendarDayEvent.medicineName) && this.status == calendarDayEvent.status && this.reminderType == calendarDayEvent.reminderType && Intrinsics.areEqual(this.takenTime, calendarDayEvent.takenTime) && Intrinsics.areEqual(this.interval, calendarDayEvent.interval);
    }

    @Override
    public final int hashCode() {
        // Folds time, then amount, then medicineName through HashHelper.mixString with a
        // multiplier of 31, so the hash depends on the order of the fields.
        int combine = HashHelper.mixString(HashHelper.mixString(this.time.hashCode() * 31, this.amount, 31), this.medicineName, 31);
        // status and then reminderType are mixed in by multiplying the running value by 31 and
        // adding each field's hash.
        int hashCode = this.reminderType.hashCode() + ((this.status.hashCode() + combine) * 31);
        LocalDateTime localDateTime = this.takenTime;
        // Each nullable field contributes 0 when absent, so an event without takenTime or interval
        // still hashes without error.
        int hashCode2 = ((localDateTime == null ? 0 : localDateTime.hashCode()) + (hashCode * 31)) * 31;
        Duration duration = this.interval;
        return hashCode2 + (duration != null ? duration.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CalendarDayEvent(time=" + this.time + ", amount=" + this.amount + ", medicineName=" + this.medicineName + ", status=" + this.status + ", reminderType=" + this.reminderType + ", takenTime=" + this.takenTime + ", interval=" + this.interval + ")";
    }
}

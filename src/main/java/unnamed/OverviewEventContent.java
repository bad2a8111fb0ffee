/*
 * Holds the values describing one reminder event: reminder type, time, medicine name and dose,
 * plus optional taken time, interval, stock, expiration date and a relative-time flag. It is an
 * immutable value with field-by-field equals, hashCode and toString. Its constructor takes a mask
 * whose bits reset the optional fields to null or false.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class OverviewEventContent {
    public final ReminderType reminderType;
    public final Instant time;
    public final String medicineName;
    public final String dose;
    public final Instant takenTime;
    public final Duration interval;
    public final StockLevel stock;
    public final LocalDate expirationDate;
    public final boolean useRelativeTime;

    /**
     * Bits 16, 32, 64, 128 and 256 of mask replace takenTime, interval, stock, expirationDate and
     * useRelativeTime with null or false, overriding whatever was passed, and lower bits have no
     * effect. For example, mask 48 (16 + 32) clears takenTime and interval but keeps stock.
     */
    public OverviewEventContent(ReminderType reminderType, Instant time, String medicineName, String dose, Instant takenTime, Duration interval, StockLevel stock, LocalDate expirationDate, boolean useRelativeTime, int mask) {
        if ((mask & 16) != 0) {
            takenTime = null;
        }

        if ((mask & 32) != 0) {
            interval = null;
        }

        if ((mask & 64) != 0) {
            stock = null;
        }

        if ((mask & 128) != 0) {
            expirationDate = null;
        }

        if ((mask & 256) != 0) {
            useRelativeTime = false;
        }

        // medicineName and dose must be non-null or construction throws NullPointerException;
        // reminderType and time are stored without a check.
        medicineName.getClass();
        dose.getClass();

        this.reminderType = reminderType;
        this.time = time;
        this.medicineName = medicineName;
        this.dose = dose;
        this.takenTime = takenTime;
        this.interval = interval;
        this.stock = stock;
        this.expirationDate = expirationDate;
        this.useRelativeTime = useRelativeTime;
    }

    @Override
    public final boolean equals(Object it) {
        if (this == it) {
            return true;
        } else if (!(it instanceof OverviewEventContent)) {
            return false;
        } else {
            OverviewEventContent other = (OverviewEventContent) it;
            // reminderType is compared by reference. The other fields use null-safe equality, so
            // two null takenTime values count as equal.
            if (this.reminderType != other.reminderType) {
                return false;
            } else if (!Intrinsics.areEqual(this.time, other.time)) {
                return false;
            } else if (!Intrinsics.areEqual(this.medicineName, other.medicineName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dose, other.dose)) {
                return false;
            } else if (!Intrinsics.areEqual(this.takenTime, other.takenTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.interval, other.interval)) {
                return false;
            } else if (!Intrinsics.areEqual(this.stock, other.stock)) {
                return false;
            } else if (!Intrinsics.areEqual(this.expirationDate, other.expirationDate)) {
                return false;
            } else {
                return this.useRelativeTime == other.useRelativeTime;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Mirrors equals field by field in a multiply-by-31 chain, with null fields adding 0.
        // reminderType must be non-null here or hashCode throws NullPointerException.
        int result = this.reminderType.hashCode() * 31;
        Instant time = this.time;
        result = (result + (time == null ? 0 : time.hashCode())) * 31;
        String text = this.medicineName;
        result = HashHelper.mixString(result, text, 31);
        text = this.dose;
        result = HashHelper.mixString(result, text, 31);
        Instant takenTime = this.takenTime;
        result = (result + (takenTime == null ? 0 : takenTime.hashCode())) * 31;
        Duration interval = this.interval;
        result = (result + (interval == null ? 0 : interval.hashCode())) * 31;
        StockLevel stock = this.stock;
        result = (result + (stock == null ? 0 : stock.hashCode())) * 31;
        LocalDate expirationDate = this.expirationDate;
        return (((result + (expirationDate != null ? expirationDate.hashCode() : 0)) * 31) + Boolean.hashCode(this.useRelativeTime));
    }

    @Override
    public final String toString() {
        return "OverviewEventContent(reminderType=" + this.reminderType + ", time=" + this.time + ", medicineName=" + this.medicineName + ", dose=" + this.dose + ", takenTime=" + this.takenTime + ", interval=" + this.interval + ", stock=" + this.stock + ", expirationDate=" + this.expirationDate + ", useRelativeTime=" + this.useRelativeTime + ")";
    }
}

/*
 * Immutable value of nine fields: an id, time display values, an amount string, a type and a
 * summary, with equals, hashCode and toString covering all of them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderItem {

    public final int id;

    public final boolean timeVisible;

    public final int timeLabel;

    public final Integer timeHint;

    public final int timeMinutesOfDay;

    public final String timeText;

    public final String amount;

    public final ReminderType type;

    public final String summary;

    /**
     * Only amount is null-checked here, through getClass(); timeText, type and summary are also
     * dereferenced by equals or hashCode, so they must be non-null too, while timeHint may be
     * null.
     */
    public ReminderItem(int id, boolean timeVisible, int timeLabel, Integer timeHint, int timeMinutesOfDay, String timeText, String amount, ReminderType type, String summary) {
        amount.getClass();
        this.id = id;
        this.timeVisible = timeVisible;
        this.timeLabel = timeLabel;
        this.timeHint = timeHint;
        this.timeMinutesOfDay = timeMinutesOfDay;
        this.timeText = timeText;
        this.amount = amount;
        this.type = type;
        this.summary = summary;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ReminderItem) {
                ReminderItem other = (ReminderItem) o;
                // type is compared by reference with ==, timeHint and amount with a null-tolerant
                // check, and timeText and summary with equals.
                if (this.id == other.id && this.timeVisible == other.timeVisible && this.timeLabel == other.timeLabel && Intrinsics.areEqual(this.timeHint, other.timeHint) && this.timeMinutesOfDay == other.timeMinutesOfDay && this.timeText.equals(other.timeText) && Intrinsics.areEqual(this.amount, other.amount) && this.type == other.type && this.summary.equals(other.summary)) { return true; }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from id times 31 and adds each later field before the next multiply by
        // 31, with HashHelper doing that step for the boolean, ints and strings.
        int hash = HashHelper.mixBoolean(Integer.hashCode(this.id) * 31, this.timeVisible, 31);
        int hashLabel = HashHelper.mixInt(this.timeLabel, hash, 31);
        Integer hint = this.timeHint;
        // A null timeHint contributes 0, the same as a hint of 0, so those two hash alike but
        // still differ under equals.
        int hashHint = (hashLabel + (hint == null ? 0 : hint.hashCode())) * 31;
        int hashAmount = HashHelper.mixString(HashHelper.mixString(HashHelper.mixInt(this.timeMinutesOfDay, hashHint, 31), this.timeText, 31), this.amount, 31);
        int hashType = (this.type.hashCode() + hashAmount) * 31;
        return this.summary.hashCode() + hashType;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ReminderItem(id=").append(this.id).append(", timeVisible=").append(this.timeVisible).append(", timeLabel=").append(this.timeLabel).append(", timeHint=").append(this.timeHint).append(", timeMinutesOfDay=").append(this.timeMinutesOfDay).append(", timeText=").append(this.timeText).append(", amount=").append(this.amount).append(", type=").append(this.type).append(", summary=").append(this.summary).append(")").toString();
    }
}

/*
 * Immutable holder for chart data: a per-day data object, day labels and series colors as
 * immutable lists, four long counts and a day count. Equality, hashing and the text form all cover
 * all eight fields, so two states built from the same values compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;

public final class ChartsState {

    public final PerDayData perDay;

    public final ImmutableList dayLabels;

    public final ImmutableList seriesColors;

    public final long takenPeriod;

    public final long skippedPeriod;

    public final long takenTotal;

    public final long skippedTotal;

    public final int days;

    /**
     * The getClass() calls throw NullPointerException when dayLabels or seriesColors is null;
     * perDay is stored unchecked, but equals and hashCode call methods on it, so it must not be
     * null either.
     */
    public ChartsState(PerDayData perDay, ImmutableList dayLabels, ImmutableList seriesColors, long takenPeriod, long skippedPeriod, long takenTotal, long skippedTotal, int days) {
        dayLabels.getClass();
        seriesColors.getClass();
        this.perDay = perDay;
        this.dayLabels = dayLabels;
        this.seriesColors = seriesColors;
        this.takenPeriod = takenPeriod;
        this.skippedPeriod = skippedPeriod;
        this.takenTotal = takenTotal;
        this.skippedTotal = skippedTotal;
        this.days = days;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ChartsState) {
                ChartsState other = (ChartsState) o;
                // perDay is compared with its own equals, the two lists with a null-tolerant
                // check, and the longs and days with ==.
                if (this.perDay.equals(other.perDay) && Intrinsics.areEqual(this.dayLabels, other.dayLabels) && Intrinsics.areEqual(this.seriesColors, other.seriesColors) && this.takenPeriod == other.takenPeriod && this.skippedPeriod == other.skippedPeriod && this.takenTotal == other.takenTotal && this.skippedTotal == other.skippedTotal && this.days == other.days) { return true; }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field in turn is added to the running hash, which is then multiplied by 31; the
        // four longs go through HashHelper.mixLong with the same multiplier, and days is added
        // last with no multiply.
        int hashPerDay = this.perDay.hashCode() * 31;
        int hashLabels = (this.dayLabels.hashCode() + hashPerDay) * 31;
        int hashSeries = HashHelper.mixLong(HashHelper.mixLong(HashHelper.mixLong(HashHelper.mixLong((this.seriesColors.hashCode() + hashLabels) * 31, 31, this.takenPeriod), 31, this.skippedPeriod), 31, this.takenTotal), 31, this.skippedTotal);
        return Integer.hashCode(this.days) + hashSeries;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ChartsState(perDay=").append(this.perDay).append(", dayLabels=").append(this.dayLabels).append(", seriesColors=").append(this.seriesColors).append(", takenPeriod=").append(this.takenPeriod).append(", skippedPeriod=").append(this.skippedPeriod).append(", takenTotal=").append(this.takenTotal).append(", skippedTotal=").append(this.skippedTotal).append(", days=").append(this.days).append(")").toString();
    }
}

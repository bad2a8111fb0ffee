/*
 * Holds a duration in minutes and expresses it in the coarsest IntervalUnit that divides it
 * exactly, either as a plural resource string or, for kind 1, as a plain lowercase string. The
 * same two int fields also serve as the bounds of an identity offset mapping and as storage for a
 * view's left and top edges.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.torterix.medtimer.R;

import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.NoWhenBranchMatchedException;

public final class DurationValue implements IntMapper {
    public final byte kind;            // selects the toString behaviour
    public int minutes;                // duration value in minutes (total)
    public int maxMinutes;             // upper bound for mapForward

    // constructor with minutes and maxMinutes
    public DurationValue(int minutes, int maxMinutes, byte kind) {
        this.kind = kind;
        this.minutes = minutes;
        this.maxMinutes = maxMinutes;
    }

    public DurationValue(byte kind) {
        this.kind = kind;
    }

    // compute the largest IntervalUnit that divides minutes evenly
    public final IntervalUnit getUnit() {
        // Tests from the largest unit down, so the first exact divisor wins: 2880 gives DAYS,
        // since 2880 % 10080 is 2880 and 2880 % 1440 is 0. Zero minutes gives WEEKS, and -60 gives
        // HOURS because Java's % keeps the sign.
        int minutes = this.minutes;
        if (minutes % 10080 == 0) return IntervalUnit.WEEKS;
        if (minutes % 1440 == 0) return IntervalUnit.DAYS;
        if (minutes % 60 == 0) return IntervalUnit.HOURS;
        return IntervalUnit.MINUTES;
    }

    // compute amount in the coarsest unit
    public final int getAmount() {
        IntervalUnit unit = this.getUnit();
        // Divides by the factor getUnit tested, so no remainder is lost: 2880 becomes 2. The case
        // numbers must match IntervalUnit's declaration order, as in format.
        switch (unit.ordinal()) {
            case 0: return this.minutes;         // MINUTES
            case 1: return this.minutes / 60;    // HOURS
            case 2: return this.minutes / 1440; // DAYS
            case 3: return this.minutes / 10080; // WEEKS
            default: throw new NoWhenBranchMatchedException();
        }
    }

    // store the view's left/top position into minutes/maxMinutes
    public final void saveBounds(ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        // The duration fields are overwritten with pixel positions, so getUnit and format then
        // work on these values; the right and bottom reads are discarded.
        this.minutes = view.getLeft();
        this.maxMinutes = view.getTop();
        view.getRight();
        view.getBottom();
    }

    // format as localized string (e.g., "5 days", "3 minutes")
    public final String format(Context context) {
        // A null context throws NullPointerException here.
        context.getClass();
        int amount = this.getAmount();
        int pluralId;
        switch (this.getUnit().ordinal()) {
            case 0: pluralId = R.plurals.minutes; break;
            case 1: pluralId = R.plurals.hours; break;
            case 2: pluralId = R.plurals.days; break;
            case 3: pluralId = R.plurals.weeks; break;
            default: throw new NoWhenBranchMatchedException();
        }
        // amount is both the printed number and the plural quantity: 2880 minutes yields 2, a
        // space, then the days plural chosen for quantity 2.
        return amount + " " + context.getResources().getQuantityString(pluralId, amount);
    }

    @Override
    public final int mapForward(int input) {
        // Returns its input unchanged; the check runs only for inputs from 0 to maxMinutes, and
        // mapInverse does the same with minutes as the bound.
        if (0 <= input && input <= this.maxMinutes) {
            OffsetMappingChecks.validateOriginalToTransformed(input, this.minutes, input);
        }
        return input;
    }

    @Override
    public final int mapInverse(int input) {
        if (0 <= input && input <= this.minutes) {
            OffsetMappingChecks.validateTransformedToOriginal(input, this.maxMinutes, input);
        }
        return input;
    }

    // for kind 1: "amount unit" string (e.g., "5 days")
    @Override
    public final String toString() {
        switch (this.kind) {
            case 1: {
                int amount = this.getAmount();
                IntervalUnit unit = this.getUnit();
                String unitName = unit.toString();
                String lowerUnit = unitName.toLowerCase(Locale.ROOT);
                lowerUnit.getClass();
                return amount + " " + lowerUnit;
            }
            default:
                return super.toString();
        }
    }
}

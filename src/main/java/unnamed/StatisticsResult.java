package unnamed;

import kotlinx.collections.immutable.ImmutableList;

/**
 * The levels chart: the curves of the medicines with a half-life (items), the window (days asked
 * for, days shown up to today, days shown after today, the longest time to peak in days), the
 * count of doses whose amount is no number, the medicines whose doses mix units (pairs of units
 * and name), now in hours since the window start and a label per day of the window.
 */
public final class StatisticsResult {
    public final ImmutableList items;
    public final int days;
    public final int visibleDays;
    public final int trailingDays;
    public final int peakDays;
    public final int unparsedIntakes;
    public final ImmutableList mixedUnits;
    public final double nowHours;
    public final ImmutableList hourLabels;

    public StatisticsResult(ImmutableList items, int days, int visibleDays, int trailingDays, int peakDays, int unparsedIntakes, ImmutableList mixedUnits, double nowHours, ImmutableList hourLabels) {
        this.items = items;
        this.days = days;
        this.visibleDays = visibleDays;
        this.trailingDays = trailingDays;
        this.peakDays = peakDays;
        this.unparsedIntakes = unparsedIntakes;
        this.mixedUnits = mixedUnits;
        this.nowHours = nowHours;
        this.hourLabels = hourLabels;
    }
}

package unnamed;

import kotlinx.collections.immutable.ImmutableList;

/**
 * The level curve of one medicine: up to now (past) and after now (future), as hours since the
 * window start and percent of the curve's peak, and its doses.
 */
public final class MedicineStats {
    public final String name;
    public final Integer color;
    public final DoubleArrayPair past;
    public final DoubleArrayPair future;
    public final ImmutableList points;

    public MedicineStats(String name, Integer color, DoubleArrayPair past, DoubleArrayPair future, ImmutableList points) {
        this.name = name;
        this.color = color;
        this.past = past;
        this.future = future;
        this.points = points;
    }
}

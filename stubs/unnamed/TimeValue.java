package unnamed;

/** Stand-in for material's package-private TimeModel: the picked hour (0-24) and minute. */
public final class TimeValue {
    public int hour;
    public int minute;
}

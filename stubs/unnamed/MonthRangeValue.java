package unnamed;

/** Stand-in for the Compose calendar library's month range holder (CalendarState.monthRange, ComposeLambda kind 11): its value. */
public final class MonthRangeValue {
    public final Object value;

    public MonthRangeValue(Object value) {
        this.value = value;
    }
}

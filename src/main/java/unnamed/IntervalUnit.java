/*
 * Four time units listed from smallest to largest.
 */
package unnamed;

public enum IntervalUnit {
    MINUTES,
    HOURS,
    DAYS,
    WEEKS;
}

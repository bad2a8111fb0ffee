package unnamed;

import android.content.Context;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

/**
 * Formats the app's times and dates: times of day in 24-hour or 12-hour form as the settings say,
 * dates in the locale's medium form. Timestamps are epoch seconds in the system zone; times of day
 * are minutes after midnight.
 */
public final class TimeFormatter {
    public final Context context;
    public final PrefsHolder prefs;

    public TimeFormatter(Context context, PrefsHolder prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    private DateTimeFormatter timePattern() {
        return DateTimeFormatter.ofPattern(prefs.state.getValue().use24HourFormat ? "HH:mm" : "h:mm a");
    }

    /** The time of day of a timestamp. */
    public String formatTime(long epochSeconds) {
        return formatTime(epochSeconds, false);
    }

    /** The time of day of a timestamp, with its date in front when withDate is set. */
    public String formatTime(long epochSeconds, boolean withDate) {
        java.time.ZonedDateTime time = Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault());
        String text = time.format(timePattern());
        return withDate ? formatDate(time.toLocalDate()) + " " + text : text;
    }

    public String formatDateTime(long epochSeconds) {
        return formatTime(epochSeconds, true);
    }

    public String formatDate(LocalDate date) {
        return date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM));
    }

    /** A date given as epoch day. */
    public String formatDate(long epochDay) {
        return formatDate(LocalDate.ofEpochDay(epochDay));
    }

    /** A time of day given as minutes after midnight, in the settings' form. */
    public String minutesToTimeString(int minutes) {
        return LocalTime.of(minutes / 60 % 24, minutes % 60).format(timePattern());
    }

    /** A point in time given in minutes since the epoch, as format gives it; nothing for 0 (the events CSV's interval). */
    public static String formatMinutes(int minutes) {
        return minutes == 0 ? "" : format(null, minutes * 60L);
    }

    /** A time of day given as minutes after midnight, in the locale's short form. */
    public static String formatTimeOfDay(int minutes) {
        return LocalTime.of(minutes / 60 % 24, minutes % 60).format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT));
    }

    /** A timestamp (epoch seconds) as the locale's date and short time. */
    public static String format(Context context, long epochSeconds) {
        return Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT));
    }

    /** A reminder's time of day, in the settings' form (the medicine list's summaries). */
    public String formatTime(ReminderTime time) {
        return minutesToTimeString(time.minutes);
    }

    /** A time of day, in the settings' form (the daily window of an interval reminder). */
    public String formatMinutes(LocalTime time) {
        return time.format(timePattern());
    }

    /** An instant as the locale's date and short time (the start of a continuous interval). */
    public static String format(Context context, Instant time) {
        return format(context, time.getEpochSecond());
    }
}

/*
 * Pairs a LocalDate with a CalendarPosition as a serializable value whose equality and hash use
 * both fields.
 */
package unnamed;

import java.io.Serializable;
import java.time.LocalDate;

// Represents a date paired with its position in the calendar layout
public final class CalendarDay implements Serializable {
    public final LocalDate date;
    public final CalendarPosition position;

    public CalendarDay(LocalDate date, CalendarPosition position) {
        this.date = date;
        this.position = position;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // position is compared by reference and date by equals; a null date throws
        // NullPointerException here.
        return (other instanceof CalendarDay) && date.equals(((CalendarDay) other).date) && position == ((CalendarDay) other).position;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * date.hashCode() + position.hashCode(), so equal days hash alike.
        return position.hashCode() + (date.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CalendarDay(date=" + date + ", position=" + position + ")";
    }
}

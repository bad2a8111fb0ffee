/*
 * Immutable pair of an immutable list of rows and a query string, compared and hashed by both
 * values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;

public final class ReminderRowFilterInputs {

    public final ImmutableList rows;

    public final String normalizedQuery;

    /**
     * Both arguments are null-checked through getClass(), which throws NullPointerException on
     * null.
     */
    public ReminderRowFilterInputs(ImmutableList rows, String normalizedQuery) {
        rows.getClass();
        normalizedQuery.getClass();
        this.rows = rows;
        this.normalizedQuery = normalizedQuery;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReminderRowFilterInputs)) { return false; }
        ReminderRowFilterInputs other = (ReminderRowFilterInputs) o;
        if (!Intrinsics.areEqual(this.rows, other.rows)) { return false; }
        if (!Intrinsics.areEqual(this.normalizedQuery, other.normalizedQuery)) { return false; }
        return true;
    }

    @Override
    public final int hashCode() {
        // The rows' hash times 31 plus the query's hash; for example rows hashing to 1 and a query
        // hashing to 2 give 33.
        int hash = this.rows.hashCode() * 31;
        return this.normalizedQuery.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "ReminderRowFilterInputs(rows=" + this.rows + ", normalizedQuery=" + this.normalizedQuery + ")";
    }
}

package unnamed;

import java.util.List;

/**
 * Stand-in for the shared hashCode/toString steps that the compiler folded out of the data
 * classes (Reminder): each mix step adds the value's hash to the running value and multiplies by
 * the factor.
 */
public final class HashHelper {
    private HashHelper() {
    }

    public static int mixInt(int value, int running, int factor) {
        return (running + Integer.hashCode(value)) * factor;
    }

    public static int mixString(int running, String value, int factor) {
        return (running + (value == null ? 0 : value.hashCode())) * factor;
    }

    public static int mixBoolean(int running, boolean value, int factor) {
        return (running + Boolean.hashCode(value)) * factor;
    }

    public static int mixList(List value, int running, int factor) {
        return (running + value.hashCode()) * factor;
    }

    public static int mixLong(int running, int factor, long value) {
        return (running + Long.hashCode(value)) * factor;
    }

    public static int mixDouble(double value, int running, int factor) {
        return (running + Double.hashCode(value)) * factor;
    }

    public static StringBuilder newBuilder(String prefix, int first, String separator, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }
}

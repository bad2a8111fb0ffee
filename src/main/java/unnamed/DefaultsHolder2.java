/*
 * Holds one static NotificationConfig constant, created once when the class initializes.
 */
package unnamed;

public final class DefaultsHolder2 {
    public static final NotificationConfig DEFAULT_TOKEN = new NotificationConfig((byte) 10);
}

/*
 * Fixed array of eight theme attribute resource ids, kept in this order.
 */
package unnamed;

public abstract class ThemeAttributes2 {
    public static final int[] THEME_ATTRIBUTES = {2130968993, 2130968994, 2130968996, 2130968997, 2130969001, 2130969002, 2130969003, 2130969004};
}

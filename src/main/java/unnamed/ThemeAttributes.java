/*
 * Holds one shared static array of twelve integer attribute ids, listed in ascending order.
 */
package unnamed;

public abstract class ThemeAttributes {
    public static final int[] ATTRS = {16842948, 16842987, 16842993, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969390, 2130969889, 2130969975, 2130969996};
}

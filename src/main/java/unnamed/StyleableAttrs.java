/*
 * Holds three attribute-id arrays for styled-attribute lookups, and the first two hold the same
 * value.
 */
package unnamed;

public abstract class StyleableAttrs {
    public static final int[] focusStateAttrs = {16842755};
    public static final int[] selectedStateAttrs = {16842755};
    public static final int[] cardStyleAttrs = {2130969020};
}

/*
 * Holds the constant NONE, fixed at 0, and builds an IntBox of 0 when the class loads.
 */
package unnamed;

public abstract class Defaults {

    public static final int NONE;

    static {
        NONE = 0;
        new IntBox(0);
    }
}

/*
 * Sets DEFAULT_FLAGS to zero and builds an IntHolder of zero when the class first loads.
 */
package unnamed;

public abstract class Constants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new IntHolder(0);
    }
}

/*
 * Maps each bb1 ordinal to a case number for switch statements: ordinals 0, 1 and 2 become 1, 2
 * and 3, and any other slot stays 0.
 */
package unnamed;

public abstract class SwitchMappings {
    public static final int[] $SwitchMap$unnamed$bb1;

    static {
        int[] mapping = new int[bb1.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$bb1 = mapping;
    }
}

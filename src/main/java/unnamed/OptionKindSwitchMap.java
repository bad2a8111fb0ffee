/*
 * Filled once when the class loads: ordinals 0, 1 and 2 get 1, 2 and 3. The array is sized by the
 * count of OptionKind constants, and any further slot stays 0.
 */
package unnamed;

public abstract class OptionKindSwitchMap {
    public static final int[] $SwitchMap$unnamed$OptionKind;

    static {
        // maps enum ordinals to switch case labels
        int[] is = new int[OptionKind.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$OptionKind = is;
    }
}

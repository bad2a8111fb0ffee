/*
 * Builds one shared ProvidedKey when the class initializes, from a Subscription created with byte
 * 9.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final ProvidedKey defaultStyle;

    static {
        Subscription createListener = new Subscription((byte) 9);
        defaultStyle = new ProvidedKey(createListener, (byte) 1);
    }
}

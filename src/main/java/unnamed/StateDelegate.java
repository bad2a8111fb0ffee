/*
 * Property reference whose get returns the current value of the ProgressFlow held as its receiver.
 */
package unnamed;

public final class StateDelegate extends SyntheticPropertyReference {
    @Override
    public final Object get() {
        return ((ProgressFlow) this.receiver).getValue();
    }

    public StateDelegate(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}

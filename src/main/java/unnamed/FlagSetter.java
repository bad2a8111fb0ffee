/*
 * Callback that checks one fixed flag index on a FlagReader, stores the answer in a SelectionRef
 * and returns it.
 */
package unnamed;

public final class FlagSetter implements ContentLambda3 {
    public final SelectionRef target;
    public final byte index;

    public FlagSetter(SelectionRef target, int index) {
        this.target = target;
        // The int index is narrowed to a byte, so values outside -128..127 wrap.
        this.index = (byte)index;
    }

    @Override
    public final Object invoke(Object flagReader) {
        boolean isSet = ((FlagReader)flagReader).hasFlag(this.index);
        Boolean wrapped = Boolean.valueOf(isSet);
        this.target.value = wrapped;
        return wrapped;
    }
}

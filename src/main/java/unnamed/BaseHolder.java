/*
 * Abstract base that keeps one TwoArgFunction in a final field for its subclasses.
 */
package unnamed;

public abstract class BaseHolder {
    public final TwoArgFunction function;

    public BaseHolder(TwoArgFunction twoArgFunction) {
        this.function = twoArgFunction;
    }
}

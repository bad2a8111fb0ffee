/*
 * A BaseCoroutine subclass that only forwards its context and active flag.
 */
package unnamed;

public final class FlagWrapper extends BaseCoroutine {
    public FlagWrapper(ExecutionContext context, boolean active) {
        super(context, active);
    }
}

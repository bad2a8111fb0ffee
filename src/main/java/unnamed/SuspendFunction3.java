package unnamed;

/**
 * Suspending callback that takes an he3 scope and a float, with its continuation as the last
 * parameter.
 */
public interface SuspendFunction3 {
    Object invoke(he3 scope, float value, ed0 continuation);
}

/*
 * Callback that computes a value from a scroll scope, two floats and step state.
 */
package unnamed;

public interface ValueProducer {
    Object compute(ScrollHandle scrollScope, Float f, Float f2, StepState frameTimeNanos, ResumeContinuation2 continuation);
}

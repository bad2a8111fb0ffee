/*
 * Single-method interface that takes an input and a suspend continuation step and returns an
 * object result.
 */
package unnamed;

public interface ResultHandler {
    Object handle(HandlerInput input, SuspendStep continuation);
}

/*
 * A Disposable that declares no members of its own.
 */
package unnamed;

public interface DisposableScope extends Disposable {
}

/*
 * Single-method lookup that returns a ColorEncoder for an integer argument.
 */
package unnamed;

public interface ItemProvider {
    ColorEncoder get(int i);
}

/*
 * Callback that stores a float value at an int index.
 */
package unnamed;

public interface IndexedValueSetter {
    void set(int i, float f);
}

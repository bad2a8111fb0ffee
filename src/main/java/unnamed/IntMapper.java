/*
 * A pair of int mappings, one forward and one inverse.
 */
package unnamed;

public interface IntMapper {
    int mapForward(int i);

    int mapInverse(int i);
}

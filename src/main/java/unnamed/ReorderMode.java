/*
 * Two constants, SWAP and INSERT, that choose how a reorder is applied.
 */
package unnamed;

public enum ReorderMode {
    SWAP,
    INSERT
}

/*
 * Single-method test that reports whether a given h62 item matches.
 */
package unnamed;

public interface ItemFilter {
    boolean matches(h62 item);
}

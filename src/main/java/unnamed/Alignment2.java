/*
 * Three horizontal placement choices: left, middle and right.
 */
package unnamed;

public enum Alignment2 {
   Left,
   Middle,
   Right
}

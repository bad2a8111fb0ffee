/*
 * Mutable int rectangle whose width and height are derived from its edges.
 */
package unnamed;

public final class IntRect {
    public int left;
    public int right;
    public int top;
    public int bottom = 0;

    /**
     * The result is negative when bottom lies above top, and width behaves the same way.
     */
    public final int getHeight() {
        return this.bottom - this.top;
    }

    public final int getWidth() {
        return this.right - this.left;
    }
}

/*
 * Holds two values, two bounds and a flag mask, and tests each value against each bound under that
 * mask.
 */
package unnamed;

public final class SizeConstraints
{
    public int flags;
    public int minX;
    public int minY;
    public int x;
    public int y;
    
    // Each 4-bit group of flags accepts greater (1), equal (2) or less (4) for one comparison.
    public final boolean matches() {
        // Groups at bits 0, 4, 8 and 12 test x against minX, x against minY, y against minX and y
        // against minY. A group with no bits set is skipped, and any failing group returns false.
        // For example, flags 0x2 with x 5 and minX 5 gives 2 and passes; with x 6 it gives 1, and
        // 1 & 2 is 0, so the result is false.
        final int flags = this.flags;
        // Starts as the equal code and keeps that value when y equals minY.
        int n = 2;
        if ((flags & 0x7) != 0x0) {
            if ((((this.x > this.minX) ? 1 : ((this.x == this.minX) ? 2 : 4)) & flags) == 0x0) {
                return false;
            }
        }
        if ((flags & 0x70) != 0x0) {
            if ((((this.x > this.minY) ? 1 : ((this.x == this.minY) ? 2 : 4)) << 4 & flags) == 0x0) {
                return false;
            }
        }
        if ((flags & 0x700) != 0x0) {
            if ((((this.y > this.minX) ? 1 : ((this.y == this.minX) ? 2 : 4)) << 8 & flags) == 0x0) {
                return false;
            }
        }
        if ((flags & 0x7000) != 0x0) {
            if (this.y > this.minY) {
                n = 1;
            }
            else if (this.y != this.minY) {
                n = 4;
            }
            if ((flags & n << 12) == 0x0) {
                return false;
            }
        }
        return true;
    }
}

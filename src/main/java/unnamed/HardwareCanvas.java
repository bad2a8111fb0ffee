package unnamed;

import android.graphics.Canvas;

/**
 * Canvas subclass whose hardware-acceleration check always answers true.
 */
public final class HardwareCanvas extends Canvas {
    @Override // android.graphics.Canvas
    public final boolean isHardwareAccelerated() {
        return true;
    }
}

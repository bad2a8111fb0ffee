/*
 * Composable lambda that draws one stored Drawable through IconSlot.ICON and returns h94.a. The
 * mode byte selects a branch, but both branches run the same steps.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableComposable implements h81 {
    public final Drawable drawable;
    public final byte mode;

    public DrawableComposable(Drawable drawable, byte mode) {
        this.mode = mode;
        this.drawable = drawable;
    }

    @Override
    public final Object a(Object object0, Object object1, Object object2) {
        byte mode = this.mode;
        h94 unit = h94.a;
        Drawable drawable = this.drawable;
        switch(mode) {
            case 0: {
                long color = ((g60)object0).a;
                z81 composer = (z81)object1;
                int changed = ((Number)object2).intValue();
                // The body runs only when composer.R returns true for these flags. Its second
                // argument is false only when bits 0x11 of changed are exactly 16, for example
                // changed 0x10. When R returns false, composer.U is called instead of drawing.
                if(composer.R(changed & 1, (changed & 0x11) != 16)) {
                    IconSlot.ICON.draw(drawable, composer, 48);
                    return unit;
                }
                composer.U();
                return unit;
            }
            default: {
                long color = ((g60)object0).a;
                z81 composer = (z81)object1;
                int changed = ((Number)object2).intValue();
                if(composer.R(changed & 1, (changed & 0x11) != 16)) {
                    IconSlot.ICON.draw(drawable, composer, 48);
                    return unit;
                }
                composer.U();
                return unit;
            }
        }
    }
}

/*
 * Applies a ValueAnimator's current value to one of several targets, chosen by the kind byte set
 * at construction. Kind 0 forwards the Float to ClockHandView.c, kind 1 sets a fade view's alpha,
 * kind 2 scales the fraction to a 0-255 alpha and records it, and any other kind redraws the
 * parent of a wrapped view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.timepicker.ClockHandView;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final Object target;

    public AnimatorUpdateHandler(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    public AnimatorUpdateHandler(AnimationHost host, View view) {
        super();
        // Kind 3 has no case of its own, so this handler takes the default branch.
        this.kind = (byte) 3;
        this.target = host;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                int i = ClockHandView.C;
                ((ClockHandView) target).c((Float) animation.getAnimatedValue(), true);
                return;
            case 1:
                ((ExposedDropdownMenuDelegate) target).fadeView.setAlpha(((Float) animation.getAnimatedValue()).floatValue());
                return;
            case 2:
                AnimatedView animatedView = (AnimatedView) target;
                float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
                // The animated Float is a 0-1 fraction here: 0.5 becomes (int) 127.5 = 127.
                animatedView.alphaTarget.setAlpha((int) (floatValue * 255.0f));
                animatedView.alphaFraction = floatValue;
                return;
            default:
                ((View) ((ViewWrapper) ((AnimationHost) target).wrapper).view.getParent()).invalidate();
                return;
        }
    }
}

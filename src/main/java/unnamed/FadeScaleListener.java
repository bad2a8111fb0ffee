/*
 * Copies each frame's animated Float from a ValueAnimator onto the view d of its delegate: type 0
 * drives alpha, and any other type sets scaleX and scaleY to the same value.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeScaleListener implements ValueAnimator.AnimatorUpdateListener {
    // 0 animates the alpha, any other value animates the scale.
    public final byte type;
    public final z40 delegate;

    public FadeScaleListener(z40 delegate, byte type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                // The animator must produce Float values, or this cast throws ClassCastException.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                sv0 endIconDelegate = this.delegate;
                endIconDelegate.d.setAlpha(floatValue);
                return;
            default:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = this.delegate.d;
                view.setScaleX(floatValue2);
                view.setScaleY(floatValue2);
                return;
        }
    }
}

/*
 * Insets wrapper that converts the platform's system gesture, mandatory system gesture and
 * tappable element insets to InsetValues. Each value is cached on first request. Stable-inset
 * updates are ignored, and inset() wraps a new platform result.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsImpl extends BaseWindowInsetsImpl {
    /**
     * null means not yet fetched. Each getter fills its own field once and returns that same
     * object afterwards.
     */
    public InsetValues systemGestureInsets = null;
    public InsetValues mandatorySystemGestureInsets = null;
    public InsetValues tappableElementInsets = null;

    public WindowInsetsImpl(InsetsCompat insetsCompat, WindowInsetsImpl other) {
        super(insetsCompat, other);
    }

    public WindowInsetsImpl(InsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }

    /**
     * Does nothing, so stable insets set on this wrapper are not stored.
     */
    @Override
    public void setStableInsets(InsetValues insets) {
    }

    @Override
    public InsetValues getMandatorySystemGestureInsets() {
        if (this.mandatorySystemGestureInsets == null) {
            this.mandatorySystemGestureInsets = InsetValues.fromPlatform(this.platformInsets.getMandatorySystemGestureInsets());
        }
        return this.mandatorySystemGestureInsets;
    }

    @Override
    public InsetValues getSystemGestureInsets() {
        if (this.systemGestureInsets == null) {
            this.systemGestureInsets = InsetValues.fromPlatform(this.platformInsets.getSystemGestureInsets());
        }
        return this.systemGestureInsets;
    }

    /**
     * The four offsets go straight to WindowInsets.inset, and the wrapper is created with a null
     * second argument.
     */
    @Override
    public InsetsCompat inset(int left, int top, int right, int bottom) {
        return InsetsCompat.wrap(this.platformInsets.inset(left, top, right, bottom), null);
    }

    @Override
    public InsetValues getTappableElementInsets() {
        if (this.tappableElementInsets == null) {
            this.tappableElementInsets = InsetValues.fromPlatform(this.platformInsets.getTappableElementInsets());
        }
        return this.tappableElementInsets;
    }
}

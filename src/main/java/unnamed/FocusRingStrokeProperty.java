/*
 * Animatable float property over the r field of a FocusRingDrawable, so property animators can
 * drive that value.
 */
package unnamed;

import android.util.FloatProperty;

import com.google.android.material.focus.FocusRingDrawable;

public final class FocusRingStrokeProperty extends FloatProperty {
    @Override
    public Object get(Object object) {
        return ((FocusRingDrawable)object).r;
    }

    @Override
    public void setValue(Object object, float value) {
        FocusRingDrawable strokeDrawableUtils = (FocusRingDrawable)object;
        strokeDrawableUtils.r = value;
        // Invalidating makes the drawable redraw with the new value at once.
        strokeDrawableUtils.invalidateSelf();
    }

    public FocusRingStrokeProperty(String name) {
        super(name);
    }
}

/*
 * Shrinks a bottom container in step with back-gesture progress and animates it back to full size.
 * applyProgress scales the view down by at most a fixed pixel distance in each axis, pinned to its
 * bottom edge. It also counter-scales each direct child vertically so the children are not
 * squashed. createScaleAnimator returns the view and every child to scale 1. The two distances are
 * read from dimension resources in the constructor, and the view and interpolator come from the
 * base class.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.torterix.medtimer.R;

public final class BackProgressBottomScale extends BackProgressBase {
    public final float maxScaleXDistance;
    public final float maxScaleYDistance;

    public BackProgressBottomScale(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    /**
     * Only the end value 1 is given, so each animator starts from whatever scale applyProgress
     * last set. Children are reset in scaleY alone because that is the only property applyProgress
     * changes on them.
     */
    public final AnimatorSet createScaleAnimator() {
        AnimatorSet set = new AnimatorSet();
        Property scaleXProp = View.SCALE_X;
        float[] scaleXValues = {1.0f};
        View scaleTarget = this.view;

        ObjectAnimator animX = ObjectAnimator.ofFloat(scaleTarget, scaleXProp, scaleXValues);
        Property scaleYProp = View.SCALE_Y;
        float[] scaleYValues = {1.0f};
        ObjectAnimator animY = ObjectAnimator.ofFloat(scaleTarget, scaleYProp, scaleYValues);
        set.playTogether(animX, animY);

        View target = this.view;
        if (target instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) target;
            int childCount = vg.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = vg.getChildAt(i);
                ObjectAnimator childAnim = ObjectAnimator.ofFloat(child, View.SCALE_Y, new float[]{1.0f});
                set.playTogether(childAnim);
            }
        }

        EaseInterpolator easeInterpolator = new EaseInterpolator((byte) 1);
        set.setInterpolator(easeInterpolator);
        return set;
    }

    public final void applyProgress(float progress) {
        float interpolatedProgress = this.interpolator.getInterpolation(progress);
        View view = this.view;
        float viewWidth = (float) view.getWidth();
        float viewHeight = (float) view.getHeight();
        // Before layout the size is zero, and dividing by it would give infinite or NaN scales, so
        // the call does nothing.
        if (viewWidth <= 0.0f || viewHeight <= 0.0f) {
            return;
        }

        // Example: a width of 400 and a distance of 48 give a ratio of 0.12. When the lerp reaches
        // that ratio at full progress, scaleX becomes 0.88, and the view is 48 px narrower.
        float scaleXRatio = this.maxScaleXDistance / viewWidth;
        float scaleYRatio = this.maxScaleYDistance / viewHeight;

        float scaleXDelta = MotionEasing.lerp(0.0f, scaleXRatio, interpolatedProgress);
        float scaleYDelta = MotionEasing.lerp(0.0f, scaleYRatio, interpolatedProgress);

        float finalScaleX = 1.0f - scaleXDelta;
        float finalScaleY = 1.0f - scaleYDelta;

        if (Float.isNaN(finalScaleX) || Float.isNaN(finalScaleY)) {
            return;
        }

        view.setScaleX(finalScaleX);
        view.setPivotY(viewHeight);
        view.setScaleY(finalScaleY);

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = group.getChildAt(i);
                // A child pivot of -top is the parent's top edge in the child's coordinates. The
                // child's scaleY of finalScaleX / finalScaleY multiplies with the parent's
                // finalScaleY to give finalScaleX, so children shrink equally in both axes. A zero
                // parent scale falls back to 1 instead of dividing by zero.
                float pivotValue = (float) (-child.getTop());
                child.setPivotY(pivotValue);
                float childScaleY;
                if (finalScaleY == 0.0f) {
                    childScaleY = 1.0f;
                } else {
                    childScaleY = finalScaleX / finalScaleY;
                }
                child.setScaleY(childScaleY);
            }
        }
    }
}

/*
 * Spring settings: a damping ratio, a stiffness and an optional visibility threshold. vectorize
 * turns them into a ViewHolder, converting the threshold only when it is set.
 */
package unnamed;

public final class SpringSpec implements ModifierState {
    public final float dampingRatio;
    public final float stiffness;
    public final Object visibilityThreshold;

    public SpringSpec(Object obj) {
        // Defaults: damping ratio 1.0 and stiffness 1500.
        this(1.0f, 1500.0f, obj);
    }

    @Override
    public final VectorSpec vectorize(VectorConverter vectorConverter) {
        // A null threshold gives a null vector value instead of going through the converter.
        VectorValue vectorValue = this.visibilityThreshold == null ? null : (VectorValue) vectorConverter.a.c(this.visibilityThreshold);
        float f = this.dampingRatio;
        return new ViewHolder(f, this.stiffness, vectorValue);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SpringSpec) {
            SpringSpec springSpec = (SpringSpec) obj;
            // The floats are compared with ==, so NaN never matches; the threshold is compared
            // through areEqual.
            if (springSpec.dampingRatio == this.dampingRatio && springSpec.stiffness == this.stiffness && ComposeUtils.areEqual(springSpec.visibilityThreshold, this.visibilityThreshold)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.visibilityThreshold;
        // A null threshold counts as 0; its hash times 31 is combined with the damping ratio, then
        // the stiffness hash is added.
        return Float.hashCode(this.stiffness) + StringUtils.combineHash((obj != null ? obj.hashCode() : 0) * 31, this.dampingRatio, 31);
    }

    public SpringSpec(float f, float f2, Object obj) {
        this.dampingRatio = f;
        this.stiffness = f2;
        this.visibilityThreshold = obj;
    }
}

/*
 * A FloatValueProvider that returns the same float, fixed at construction, for every input.
 */
package unnamed;

public final class ConstantFloatProvider implements FloatValueProvider
{
    public final float value;
    
    public ConstantFloatProvider(final float value) {
        this.value = value;
    }
    
    @Override
    public final float resolve(final MeasureContext measureContext, final LayerModel layerModel, final FloatRect floatRect, final float n) {
        measureContext.getClass();
        layerModel.getClass();
        floatRect.getClass();
        return this.value;
    }
}

/*
 * Adapts two functions to ValueSaver: mapValue forwards to transform, and applyBlock forwards its
 * scope and value to block, each returning whatever the function produces.
 */
package unnamed;

public final class FunctionPair implements ValueSaver
{
    public final Function2 block;
    public final ContentLambda3 transform;
    
    /**
     * Arguments arrive transform first and block second, the reverse of the field order.
     */
    public FunctionPair(final ContentLambda3 transform, final Function2 block) {
        this.block = block;
        this.transform = transform;
    }
    
    @Override
    public final Object mapValue(final Object o) {
        return this.transform.invoke(o);
    }
    
    @Override
    public final Object applyBlock(final SaverScope saverScope, final Object o) {
        return this.block.invoke(saverScope, o);
    }
}

/*
 * Wraps a ScrollableState. Raw delta dispatch, scroll and in-progress queries are forwarded to it
 * unchanged. The two can-scroll questions are instead answered by derived states over a grid
 * scroll state. Each derived state wraps a ScrollCheck, with byte 0 for backward and 1 for
 * forward, so the grid's own view of its bounds decides whether scrolling is possible.
 */
package unnamed;

public final class LazyScrollState implements ScrollableState {
    public final ScrollableState delegate;
    public final DerivedState canScrollBackwardLazy;
    public final DerivedState canScrollForwardLazy;

    public LazyScrollState(ScrollableState scrollableState, GridScrollState lazyGridState) {
        this.delegate = scrollableState;
        this.canScrollBackwardLazy = DerivedStateFactory.create(new ScrollCheck(lazyGridState, (byte) 0));
        this.canScrollForwardLazy = DerivedStateFactory.create(new ScrollCheck(lazyGridState, (byte) 1));
    }

    @Override
    public final float dispatchRawDelta(float f) {
        return this.delegate.dispatchRawDelta(f);
    }

    @Override
    public final boolean isScrollInProgress() {
        return this.delegate.isScrollInProgress();
    }

    @Override
    public final Object scroll(MutatePriority mutatePriority, TwoArgFunction function, Continuation continuation) {
        return this.delegate.scroll(mutatePriority, function, continuation);
    }

    @Override
    public final boolean canScrollForward() {
        // The derived value is cast to Boolean and unboxed, so the ScrollCheck must yield a
        // Boolean.
        return ((Boolean) this.canScrollForwardLazy.getValue()).booleanValue();
    }

    @Override
    public final boolean canScrollBackward() {
        return ((Boolean) this.canScrollBackwardLazy.getValue()).booleanValue();
    }
}

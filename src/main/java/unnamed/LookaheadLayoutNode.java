/*
 * Abstract lookahead counterpart of a layout node. It stores the lookahead measure result, a
 * packed position and its own copy of the result's alignment lines, and it forwards density, font
 * scale, parent data and layout direction to the wrapped node. Placement runs placeAt, then
 * setPosition, then placeChildren on the measure result, unless shallow placing is set.
 * setPosition notifies the lookahead measure delegate and invalidates the node only when the
 * position really changes. Parent and child are reached through the wrapped node's links.
 * setMeasureResult must store a non-null result before anything asks for it.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LookaheadLayoutNode extends LookaheadPlaceable implements MeasureScopeOwner {
    public MeasureOutcome lookaheadResult;
    public final LayoutNode wrapped;
    public final LookaheadLayoutResult placementScope;
    public final ObjectIntCache measureCache;
    public long position;
    public LinkedHashMap alignmentLines;

    public LookaheadLayoutNode(LayoutNode layoutNode) {
        this.wrapped = layoutNode;
        this.position = 0L;
        this.placementScope = new LookaheadLayoutResult(this);
        ObjectIntCache empty = EmptyCaches.EMPTY;
        this.measureCache = new ObjectIntCache();
    }

    @Override // LookaheadPlaceable
    public final LayoutTreeNode getLayoutRoot() {
        return this.wrapped.treeNode;
    }

    @Override // LookaheadPlaceable
    public final MeasureOutcome getMeasureResult() {
        MeasureOutcome measureOutcome = this.lookaheadResult;
        if (measureOutcome != null) {
            return measureOutcome;
        }
        // setPosition and placeLookahead both reach this, so placing a node before it is measured
        // throws here.
        throw StringUtils.illegalState("LookaheadDelegate has not been measured yet when measureResult is requested.");
    }

    @Override // LookaheadPlaceable
    public final LookaheadPlaceable getParentNode() {
        LayoutNode layoutNode = this.wrapped.parentNode;
        if (layoutNode != null) {
            return layoutNode.getLookaheadNode();
        }
        return null;
    }

    @Override // LookaheadPlaceable
    public final long getPosition() {
        return this.position;
    }

    @Override // LookaheadPlaceable
    public final void placeAt(long newPosition, float zIndex, ListenerKey layerBlock) {
        setPosition(newPosition);
        // With shallowPlacing set, only the position is recorded and the children are not placed.
        if (this.shallowPlacing) {
            return;
        }
        placeLookahead();
    }

    public void placeLookahead() {
        getMeasureResult().placeChildren();
    }

    public final void setPosition(long newPosition) {
        // The packed offsets are compared. An unchanged position skips both the delegate
        // notification and the invalidation, but the measure result is still reported below.
        if (!IntOffsets.areEqual(this.position, newPosition)) {
            this.position = newPosition;
            LayoutNode layoutNode = this.wrapped;
            LookaheadMeasureDelegate delegate = layoutNode.treeNode.layoutDelegate.lookaheadDelegate;
            if (delegate != null) {
                delegate.onPositionChanged();
            }
            LookaheadPlaceable.invalidatePosition(layoutNode);
        }
        // While placing for alignment, the measure-result callback is not run.
        if (this.placingForAlignment) {
            return;
        }
        onMeasureResultChanged(getMeasureResult());
    }

    @Override // LookaheadPlaceable
    public final void remeasure() {
        // Re-runs placement at the current position with zero z-index and no layer block.
        placeAt(this.position, 0.0f, null);
    }

    @Override // LookaheadPlaceable
    public final float getDensity() {
        return this.wrapped.getDensity();
    }

    @Override // LookaheadPlaceable
    public final Object getParentData() {
        return this.wrapped.getParentData();
    }

    @Override // LookaheadPlaceable
    public final float getFontScale() {
        return this.wrapped.getFontScale();
    }

    @Override // LookaheadPlaceable
    public final LayoutDirectionKind getLayoutDirection() {
        return this.wrapped.treeNode.layoutDirection;
    }

    @Override // LookaheadPlaceable
    public final LayoutResult getAlignmentScope() {
        return this.placementScope;
    }

    @Override // LookaheadPlaceable
    public final LookaheadPlaceable getChildNode() {
        LayoutNode layoutNode = this.wrapped.childNode;
        if (layoutNode != null) {
            return layoutNode.getLookaheadNode();
        }
        return null;
    }

    @Override // LookaheadPlaceable
    public final boolean isLookahead() {
        return true;
    }

    @Override // LookaheadPlaceable
    public final boolean isMeasured() {
        return this.lookaheadResult != null;
    }

    public final long distanceTo(LookaheadLayoutNode lookaheadLayoutNode, boolean excludeMotionFrame) {
        long distance = 0;
        LookaheadLayoutNode current = this;
        // Sums positions from this node upward through lookahead parents until it reaches the
        // target. The target must be this node or an ancestor, otherwise the walk reaches a null
        // parent and getClass throws. When excludeMotionFrame is true, nodes placed under a motion
        // frame add nothing. Example: this node at (10,5) under a parent at (3,0), which is a
        // child of the target, gives (13,5).
        while (!current.equals(lookaheadLayoutNode)) {
            if (!current.placedUnderMotionFrame || !excludeMotionFrame) {
                distance = IntOffsets.plus(distance, current.position);
            }
            LayoutNode layoutNode = current.wrapped.parentNode;
            layoutNode.getClass();
            current = layoutNode.getLookaheadNode();
            current.getClass();
        }
        return distance;
    }

    public final void setMeasureResult(MeasureOutcome measureOutcome) {
        // The int height is masked to 32 bits so that a negative value cannot sign-extend into the
        // width half.
        if (measureOutcome != null) {
            // width in the upper 32 bits, height in the lower 32 bits
            setMeasuredSize((measureOutcome.getHeight() & 4294967295L) | ((long) measureOutcome.getWidth() << 32));
        } else {
            // A null result stores a zero size.
            setMeasuredSize(0L);
        }
        // A null result, or one equal to the stored result, is kept directly and the alignment
        // lines are left alone.
        if ((Equality.areEqual(this.lookaheadResult, measureOutcome) && measureOutcome != null) || measureOutcome == null) {
            this.lookaheadResult = measureOutcome;
            return;
        }
        Map map = this.alignmentLines;
        // If neither the stored copy nor the new result has any alignment line, there is nothing
        // to invalidate.
        if ((map == null || map.isEmpty()) && measureOutcome.getAlignmentLines().isEmpty()) {
            this.lookaheadResult = measureOutcome;
            return;
        }
        // This compares against the stored copy, so the copy must be kept in step with each result
        // that is accepted below.
        if (Equality.areEqual(measureOutcome.getAlignmentLines(), this.alignmentLines)) {
            this.lookaheadResult = measureOutcome;
            return;
        }
        // The lines differ here, so the lookahead delegate's alignment lines are invalidated, and
        // this requires that delegate to exist. The local map is then refilled with the new lines,
        // and the same map instance is reused once it has been created.
        LookaheadMeasureDelegate delegate = this.wrapped.treeNode.layoutDelegate.lookaheadDelegate;
        delegate.getClass();
        delegate.alignmentLines.invalidate();
        LinkedHashMap linkedHashMap = this.alignmentLines;
        if (linkedHashMap == null) {
            linkedHashMap = new LinkedHashMap();
            this.alignmentLines = linkedHashMap;
        }
        linkedHashMap.clear();
        linkedHashMap.putAll(measureOutcome.getAlignmentLines());
        this.lookaheadResult = measureOutcome;
    }
}

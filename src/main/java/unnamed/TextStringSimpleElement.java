/*
 * Immutable description of a plain-text modifier. equals and hashCode compare all seven fields,
 * create copies them into a new TextStringSimpleNode, and update compares them with an existing
 * node. update sorts the differences into text changes, draw-only style changes and layout
 * changes, and resets the node's cached layout state when text or layout changed. It asks for
 * semantics, measurement and draw invalidation only if the node is attached.
 */
package unnamed;

public final class TextStringSimpleElement extends ModifierNodeElement {
    public final String text;
    public final Slot style;
    public final FontFamily fontFamily;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;

    public TextStringSimpleElement(String text, Slot style, FontFamily fontFamily, int overflow, boolean softWrap, int maxLines, int minLines) {
        this.text = text;
        this.style = style;
        this.fontFamily = fontFamily;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TextStringSimpleElement)) {
            return false;
        }
        TextStringSimpleElement other = (TextStringSimpleElement) o;
        // References are compared with Equality.areEqual and primitives with ==, so two elements
        // match only when every field does.
        if (Equality.areEqual(this.text, other.text) && Equality.areEqual(this.style, other.style) && Equality.areEqual(this.fontFamily, other.fontFamily) && this.overflow == other.overflow && this.softWrap == other.softWrap && this.maxLines == other.maxLines && this.minLines == other.minLines) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int val = this.text.hashCode();
        int val1 = HashHelper.mixHash(this.style, val * 31, 31);
        int val2 = this.fontFamily.hashCode();
        // Each field is folded in with a multiply by 31, and the whole result gets one more
        // multiply by 31 after minLines is added.
        return (((HashHelper.mixBoolean(HashHelper.mixInt(this.overflow, (val1 + val2) * 31, 31), this.softWrap, 31) + this.maxLines) * 31) + this.minLines) * 31;
    }

    @Override
    public final ModifierNode create() {
        TextStringSimpleNode node = new TextStringSimpleNode();
        node.text = this.text;
        node.style = this.style;
        node.fontFamily = this.fontFamily;
        node.overflow = this.overflow;
        node.softWrap = this.softWrap;
        node.maxLines = this.maxLines;
        node.minLines = this.minLines;
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        boolean layoutInvalidated;
        boolean changed;

        TextStringSimpleNode node = (TextStringSimpleNode) modifierNode;
        String nodeText = node.text;
        String text = this.text;
        boolean styleChanged = false;
        // A text change sets changed, which later drops the node's layoutCache.
        if (!Equality.areEqual(nodeText, text)) {
            node.text = text;
            changed = true;
        } else {
            changed = false;
        }
        Slot nodeStyle = node.style;
        Slot style = this.style;
        // A draw-only style change needs a different Slot instance whose spanStyle is not
        // equivalent; the same instance never counts as changed.
        if (nodeStyle != style) {
            if (!style.spanStyle.isEquivalent(nodeStyle.spanStyle)) {
                styleChanged = true;
            }
        }
        if (changed) {
            node.layoutCache = null;
        }
        // This must run before node.style is replaced, because it checks the old style against the
        // new one for differences that affect layout.
        layoutInvalidated = !node.style.hasSameLayout(style);
        node.style = style;
        // Each remaining field is copied only when it differs, and any such difference forces
        // layoutInvalidated.
        boolean layoutInvalidated3 = node.minLines != this.minLines;
        if (layoutInvalidated3) {
            node.minLines = this.minLines;
            layoutInvalidated = true;
        }
        boolean layoutInvalidated4 = node.maxLines != this.maxLines;
        if (layoutInvalidated4) {
            node.maxLines = this.maxLines;
            layoutInvalidated = true;
        }
        boolean layoutInvalidated5 = node.softWrap != this.softWrap;
        if (layoutInvalidated5) {
            node.softWrap = this.softWrap;
            layoutInvalidated = true;
        }
        FontFamily fontFamily = this.fontFamily;
        if (!Equality.areEqual(node.fontFamily, fontFamily)) {
            node.fontFamily = fontFamily;
            layoutInvalidated = true;
        }
        if (node.overflow != this.overflow) {
            node.overflow = this.overflow;
            layoutInvalidated = true;
        }
        if (changed || layoutInvalidated) {
            TextLayoutState state = node.layoutState();
            state.text = node.text;
            state.style = node.style;
            state.fontFamily = node.fontFamily;
            state.overflow = node.overflow;
            state.softWrap = node.softWrap;
            state.maxLines = node.maxLines;
            state.minLines = node.minLines;
            // The history shifts two bits and the marker 2 is set, so a history of 1 becomes 6
            // (binary 01 becomes 0110).
            state.changeHistory = state.changeHistory << 2 | 2L;
            // drop cached layout results
            state.cachedParagraph = null;
            state.cachedIntrinsics = null;
            state.intrinsicsDirection = null;
            state.intrinsicInputWidth = -1;
            state.intrinsicHeight = -1;
            // Cached paragraph, intrinsics, constraints and size are all cleared, so nothing from
            // the old layout is reused.
            state.lastConstraints = Constraints.create(0, 0, 0, 0);
            state.layoutSize = 0L;
            state.didOverflow = false;
        }
        boolean nodeIsAttached = node.attached;
        // A detached node only keeps the updated fields; invalidation is requested only while the
        // node is attached.
        if (!nodeIsAttached) {
            return;
        }
        // Semantics are refreshed on a text change, or on a draw-only style change when semantics
        // already exist.
        if (changed || (styleChanged && node.semantics != null)) {
            SQLiteUtil.invalidateSemantics(node);
        }
        if (changed || layoutInvalidated) {
            FlowBuilderKt.invalidateMeasurement(node);
            Collections2.invalidateDraw(node);
        }
        // A draw-only style change repaints without remeasuring.
        if (styleChanged) {
            Collections2.invalidateDraw(node);
        }
    }
}

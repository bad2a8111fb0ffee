/*
 * Reads one value from a SelectionState each time it is invoked, and the kind byte picks which.
 * Kind 0 refreshes the state and returns Unit. Kind 1 wraps its offset field. Other kinds wrap the
 * layout's transform of the zero offset, or an unspecified position when there is no layout
 * result.
 */
package unnamed;

public final class DeferredValue implements Collector2 {

    public final byte kind;
    public final SelectionState owner;

    public DeferredValue(SelectionState owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte k = kind;
        SelectionState selectionState = owner;

        switch (k) {
            case 0: {
                selectionState.refresh();
                return Unit.INSTANCE;
            }

            case 1: {
                return new Offset(selectionState.offset);
            }

            default: {
                LayoutResult layoutResult = (LayoutResult) selectionState.layoutState.getValue();
                // 9205357640488583168L packs two float NaN halves: an unspecified position
                return new Offset(layoutResult != null ? layoutResult.transform(0L) : 9205357640488583168L);
            }
        }
    }
}

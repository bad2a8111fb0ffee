/*
 * Runs one of two behaviours chosen by the kind byte. Kind 0 drives a SelectionFragment's action
 * button directly. Any other kind treats the fragment as a HostFragment and forwards the same call
 * to each TaggedAction in its actions list, so nested groups recurse until they reach kind-0
 * leaves.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class TaggedAction {

    public final byte kind;
    public final Fragment fragment;

    public TaggedAction(Fragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void update(Object medications) {
        switch (kind) {
            case 0:
                SelectionFragment fragment = (SelectionFragment) this.fragment;
                // Applies the current selection first, then enables the button only when
                // selectionState reports a non-null selected value.
                fragment.applySelection(fragment.currentSelection());
                fragment.actionButton.setEnabled(fragment.selectionState().selected != null);
                return;

            default:
                // Every element is cast to TaggedAction, so the list must hold only those; the
                // argument passes unchanged to each child.
                for (Object item : ((HostFragment) this.fragment).actions) {
                    ((TaggedAction) item).update(medications);
                }
        }
    }

    public final void disable() {
        switch (kind) {
            case 0:
                ((SelectionFragment) fragment).actionButton.setEnabled(false);
                return;

            default:
                for (Object item : ((HostFragment) fragment).actions) {
                    ((TaggedAction) item).disable();
                }
        }
    }
}

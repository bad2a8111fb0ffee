package unnamed;

import androidx.compose.foundation.text.HandleState;

/**
 * Stand-in for the selection state of a text field (compose-foundation's TextFieldSelectionManager /
 * LegacyTextFieldState of a foundation newer than the served 1.7.5, whose enter / exit selection
 * mode is internal): the floating toolbar, the handle state and whether a selection is being made,
 * as MultiContentLambda kind 4 sets them.
 */
public final class ClassificationState {
    public boolean toolbarVisible;
    public HandleState handleState = HandleState.None;
    public boolean selecting;

    public void setToolbarVisible(boolean visible) {
        this.toolbarVisible = visible;
    }

    public void setHandleState(HandleState state) {
        this.handleState = state;
    }

    public void setSelecting(boolean selecting) {
        this.selecting = selecting;
    }
}

/*
 * Tracks one suppress request for an ActionBarContextView. c resets the view through
 * ActionBarContextView.a and clears hidden, and b sets hidden. a does nothing while hidden.
 * Otherwise it clears the view's m field and calls ActionBarContextView.b with the stored mode.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

public final class ContextActionModeCloser implements re4 {

    public byte mode;
    public final ActionBarContextView actionBarView;
    public boolean hidden;

    public ContextActionModeCloser(ActionBarContextView actionBarView) {
        this.actionBarView = actionBarView;
        this.hidden = false;
    }

    // Suppresses the work that a() would do afterwards.
    @Override
    public final void b() {
        this.hidden = true;
    }

    @Override
    public final void a() {
        if (this.hidden)
            return;

        ActionBarContextView view = this.actionBarView;
        view.m = null;
        ActionBarContextView.b(view, this.mode);
    }

    // Clears the suppression for a new run.
    @Override
    public final void c() {
        ActionBarContextView.a(this.actionBarView);
        this.hidden = false;
    }
}

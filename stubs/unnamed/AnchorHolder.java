package unnamed;

import android.view.View;

/**
 * Stand-in for material3's exposed dropdown menu anchor internals (InsetTimeTask tag 0, the menu's
 * max height): the view whose visible window frame bounds the menu.
 */
public final class AnchorHolder {
    public final View view;

    public AnchorHolder(View view) {
        this.view = view;
    }
}

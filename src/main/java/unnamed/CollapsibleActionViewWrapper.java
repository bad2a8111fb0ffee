/*
 * Frame layout that hosts one view as its only child and keeps it typed as a
 * CollapsibleActionView; a view of any other type makes the constructor throw ClassCastException
 * before the view is added.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionViewWrapper extends FrameLayout implements u50 {
    public final CollapsibleActionView actionView;

    public CollapsibleActionViewWrapper(View view) {
        super(view.getContext());
        actionView = (CollapsibleActionView) view;
        addView(view);
    }
}

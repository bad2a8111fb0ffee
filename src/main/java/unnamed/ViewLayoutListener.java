/*
 * Forwards each global layout pass of a view to a callback, with the layout listener registered
 * only while the view is attached. The attached flag prevents a second registration. The
 * constructor and onViewAttachedToWindow add the listener only when it is not yet added and the
 * view is attached. onViewDetachedFromWindow removes it and clears the flag, so a later attach can
 * register it again.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewLayoutListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;
    public final Collector2 callback;
    public boolean attached;

    public ViewLayoutListener(View view, Collector2 callback) {
        this.view = view;
        this.callback = callback;
        view.addOnAttachStateChangeListener(this);
        if (!this.attached && view.isAttachedToWindow()) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(this);
            this.attached = true;
        }
    }

    @Override
    public final void onGlobalLayout() {
        callback.invoke();
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        if (!this.attached) {
            View view2 = this.view;
            if (view2.isAttachedToWindow()) {
                view2.getViewTreeObserver().addOnGlobalLayoutListener(this);
                this.attached = true;
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        if (!this.attached) {
            return;
        }
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.attached = false;
    }
}

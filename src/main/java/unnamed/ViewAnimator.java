/*
 * Forwards alpha, translation, duration, listener and cancel calls to a view's property animator
 * through a weak reference; each call does nothing once the view is gone.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimator {
	/**
	 * Held weakly so that this helper alone does not keep the view from being garbage-collected.
	 */
	public final WeakReference viewRef;
	
	public ViewAnimator(View view) {
		viewRef = new WeakReference<>(view);
	}
	
	public final void setAlpha(float alpha) {
		View view = (View) viewRef.get();
		if (view != null) {
			view.animate().alpha(alpha);
		}
	}
	
	public final void cancel2() {
		View view = (View) viewRef.get();
		if (view != null) {
			view.animate().cancel();
		}
	}
	
	public final void setDuration2(long duration) {
		View view = (View) viewRef.get();
		if (view != null) {
			view.animate().setDuration(duration);
		}
	}
	
	public final void setListener2(ViewAnimationListener listener) {
		View view = (View) viewRef.get();
		if (view != null) {
			if (listener != null) {
				// A null listener clears the animator's listener rather than wrapping null in a
				// bridge.
				view.animate().setListener(new AnimatorListenerBridge(listener, view));
			} else {
				view.animate().setListener(null);
			}
		}
	}
	
	public final void setTranslationY(float translationY) {
		View view = (View) viewRef.get();
		if (view != null) {
			view.animate().translationY(translationY);
		}
	}
}

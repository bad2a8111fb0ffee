/*
 * Mutable holder that groups a transition's name, values, target view, transition set, window id
 * and animator, with no behavior of its own.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class TransitionHolder {
    public String transitionName;
    public TransitionValues transitionValues;
    public View targetView;
    public Transition transitionSet;
    public WindowId windowId;
    public Animator animator;
}

/*
 * Callback taking a transition object and a fragment, both from androidx.fragment.app.
 */
package unnamed;

public interface FragmentTransitionListener {
    public abstract void onTransition(androidx.fragment.app.v transition, androidx.fragment.app.m fragment);
}

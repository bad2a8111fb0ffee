/*
 * Keeps the object passed in at construction, and stop calls P on the object held in its k field.
 */
package unnamed;

public final class FragmentHolder {

    public final androidx.fragment.app.q fragment;

    public FragmentHolder(androidx.fragment.app.q fragment) {
        this.fragment = fragment;
    }

    public final void stop() {
        fragment.k.P();
    }
}

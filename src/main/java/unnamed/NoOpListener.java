/*
 * Listener whose four callbacks all do nothing, so subclasses override only the ones they use.
 */
package unnamed;

public abstract class NoOpListener implements Listener {
    @Override
    public void onChildAdded(Transition snapshot) {
    }

    @Override
    public void onChildRemoved(Transition snapshot) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}

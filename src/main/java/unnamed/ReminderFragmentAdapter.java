/*
 * Passes its two constructor arguments straight to FragmentMessage and adds nothing.
 */
package unnamed;

public final class ReminderFragmentAdapter extends FragmentMessage {
    public ReminderFragmentAdapter(androidx.fragment.app.m owner, String str) {
        super(owner, str);
    }
}

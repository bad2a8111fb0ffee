package unnamed;

/**
 * Stand-in for androidx.transition.Transition as the fragment transition support cancels it
 * (its cancel() is protected, so only classes of androidx.transition can call it):
 * PreferenceActionHandler's default onCancel.
 */
public abstract class Transition {
    public abstract void cancel();
}

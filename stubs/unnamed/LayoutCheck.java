package unnamed;

/**
 * Stand-in for compose-foundation's internal lazy-layout prefetch request (an execute step that
 * returns whether work is left): PreferenceActionHandler.onCheckedChange is one such step.
 */
public interface LayoutCheck {
    boolean onCheckedChange();
}

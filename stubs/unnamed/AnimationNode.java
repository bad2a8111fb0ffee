package unnamed;

/**
 * Stand-in for compose-foundation's internal prefetch handle of one lazy-layout item, as
 * PreferenceActionHandler.onCheckedChange steps it: finished once advance has nothing left,
 * offset the time the last step took, position the item's index.
 */
public abstract class AnimationNode {
    public boolean finished;
    public long offset;
    public int position;

    /** Brings offset up to date before a step. */
    public abstract void refresh();

    /** Does the item's work within the time budget; false when it is done. */
    public abstract boolean advance(int position, long budget);
}

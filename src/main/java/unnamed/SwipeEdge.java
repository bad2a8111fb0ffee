package unnamed;

/**
 * Two-value enum, Side or End, used to name a swipe edge.
 */
public enum SwipeEdge {
    Side,
    End,
}

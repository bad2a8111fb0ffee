package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/**
 * Stand-in for a compose-foundation modifier node (obfuscated `ru1` in the first commit, not
 * identified in the served foundation 1.7.5) that keeps the interactions of its source as flags
 * (1 focused, 2 hovered, 4 pressed) in an int state `b`. Only EventListCollector kind 6 reads it.
 */
public final class InteractionFlagsNode {
    public final MutableIntState b = SnapshotIntStateKt.mutableIntStateOf(0);
}

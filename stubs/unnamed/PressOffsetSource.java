package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for a compose-foundation holder (obfuscated `e02` in the first commit, not identified in
 * the served foundation 1.7.5) that moves press interactions by an offset: `a` gives the offset
 * (an androidx.compose.ui.geometry.Offset), `b` maps each original press to its moved copy. Only
 * EventListCollector kind 8 reads it.
 */
public final class PressOffsetSource {
    public final Function0 a;
    public final Map b = new HashMap();

    public PressOffsetSource(Function0 offset) {
        this.a = offset;
    }
}

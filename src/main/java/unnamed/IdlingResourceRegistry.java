package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The app-wide list of SimpleIdlingResources (tests wait on them). */
public final class IdlingResourceRegistry {
    public static final IdlingResourceRegistry INSTANCE = new IdlingResourceRegistry();
    public final List<SimpleIdlingResource> resources = new ArrayList<>();

    private IdlingResourceRegistry() {
    }
}

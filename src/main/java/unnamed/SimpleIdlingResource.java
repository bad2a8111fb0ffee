/*
 * Named busy/idle flag that adds itself to the shared IdlingResourceRegistry when built and
 * removes itself on unregister. It starts busy, and setBusy and setIdle flip the flag with
 * logging.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SimpleIdlingResource {

    public final String name;

    public final AtomicBoolean idle;

    public SimpleIdlingResource(String name) {
        this.name = name;
        IdlingResourceRegistry registry = IdlingResourceRegistry.INSTANCE;
        SimpleIdlingResource[] resources = {this};
        registry.getClass();
        Log.d("ze1", "Registering idling resources: " + Arrays.toString(resources));
        // The one-element array is turned into a list so addAll appends this resource to the
        // registry's collection.
        registry.resources.addAll(Arrays.asList(resources));
        Log.d("SimpleIdlingResource", "Registered resource: ".concat(name));
        this.idle = new AtomicBoolean(false);
    }

    public final void unregister() {
        Log.d("SimpleIdlingResource", "Unregister: ".concat(this.name));
        IdlingResourceRegistry registry = IdlingResourceRegistry.INSTANCE;
        SimpleIdlingResource[] resources = {this};
        registry.getClass();
        Log.d("ze1", "Unregistering idling resources: " + Arrays.toString(resources));
        // removeAll drops every entry equal to this resource, even if it was registered more than
        // once.
        registry.resources.removeAll(Arrays.asList(resources));
    }

    public final void setBusy() {
        Log.d("SimpleIdlingResource", "Set busy: ".concat(this.name));
        this.idle.set(false);
    }

    public final void setIdle() {
        AtomicBoolean idleFlag = this.idle;
        // Only a busy-to-idle transition logs and writes, so repeated setIdle calls stay silent.
        if (!idleFlag.get()) {
            Log.d("SimpleIdlingResource", "Set idle: ".concat(this.name));
            idleFlag.set(true);
        }
    }
}

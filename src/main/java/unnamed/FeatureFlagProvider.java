/*
 * Holds component references and providers built at construction, and builds a fixed key set on
 * demand. The constructor wraps an IndexedProvider over the app component's holder in a
 * ProviderAdapter and then a LazyProvider, and wraps the given instance provider in a
 * LazyProvider. getViewModelKeys needs no state beyond what the constructor sets.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FeatureFlagProvider implements ActivityInjector, ViewModelFactoryEntryPoint, FragmentComponentBuilderEntryPoint, ViewComponentBuilderEntryPoint, GeneratedComponentMarker, ActivityComponentMarker, ActivityCreatorEntryPoint {
    public final FeatureFlagProvider self = this;
    public final AppComponent appComponent;
    public final RetainedComponent retainedComponent;
    public final LazyProvider switchingProvider;
    public final LazyProvider instanceProvider;

    public FeatureFlagProvider(AppComponent appComponent, RetainedComponent retainedComponent, InstanceProvider instanceProvider) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        ComponentHolder componentHolder = appComponent.holder;
        IndexedProvider indexedProvider = new IndexedProvider(componentHolder, (byte) 13);
        this.switchingProvider = LazyProvider.of(new ProviderAdapter(indexedProvider));
        this.instanceProvider = LazyProvider.of(instanceProvider);
    }

    public final KeySet getViewModelKeys() {
        // Builds a fresh map on each call with fifteen put calls, matching the capacity of 15
        // passed here. Each call pairs Boolean.TRUE with a different string.
        MapBuilder mapBuilder = new MapBuilder(15);
        int sizeHint = RuntimeChecks.SIZE_HINT;
        Boolean bool = Boolean.TRUE;
        mapBuilder.put(bool, "rl");
        mapBuilder.put(bool, "cy");
        mapBuilder.put(bool, "bs0");
        mapBuilder.put(bool, "nt0");
        mapBuilder.put(bool, "rz1");
        mapBuilder.put(bool, "w32");
        mapBuilder.put(bool, "y42");
        mapBuilder.put(bool, "a52");
        mapBuilder.put(bool, "t52");
        mapBuilder.put(bool, "ng2");
        mapBuilder.put(bool, "lo2");
        mapBuilder.put(bool, "y63");
        mapBuilder.put(bool, "dk3");
        mapBuilder.put(bool, "nr3");
        mapBuilder.put(bool, "rv3");
        Map map = mapBuilder.map;
        // Returns the shared empty map when nothing was added, and otherwise a read-only view, so
        // the map cannot be modified through the KeySet's reference.
        Map map2 = map.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(map);
        return new KeySet(map2);
    }
}

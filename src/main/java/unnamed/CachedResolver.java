/*
 * Keeps one SelectionItem per resolver in a state cell, creating it on the first resolve and
 * refreshing it on every call. To create it, the origin function is applied to two separate
 * composer snapshots. One result seeds the ModelState, and the other goes to the registry factory,
 * whose holder is prepared before the ModelState is registered among the composer's children.
 */
package unnamed;

public final class CachedResolver {
    public final ColorSet2 composer;
    public final ConverterRegistry registry;
    public final MonthStateHolder cache;

    public CachedResolver(ColorSet2 composer, ConverterRegistry registry, String tag) {
        this.composer = composer;
        this.registry = registry;
        this.cache = CoroutineUtils.newState(null);
    }

    public final SelectionItem resolve(
            ContentLambda3 newKey,
            Object newInput,
            ValueHolder newEffect,
            ContentLambda3 newOrigin
    ) {
        SelectionItem item = (SelectionItem) this.cache.getValue();
        ColorSet2 composer = this.composer;
        if (item == null) {
            Object initialValue = newOrigin.apply(composer.snapshot());
            Object objC = newOrigin.apply(composer.snapshot());
            ConverterRegistry mapRegistry = this.registry;
            ValueHolder holder = (ValueHolder) mapRegistry.factory.apply(objC);
            holder.prepare();
            ModelState modelState = new ModelState(composer, initialValue, holder, mapRegistry);
            item = new SelectionItem(this, modelState, newKey, newOrigin);
            this.cache.setValue(item);
            composer.children.add(modelState);
        }
        // These assignments run on every call, including the first, so update always sees the
        // latest key and origin.
        item.origin = newOrigin;
        item.key = newKey;
        item.update(composer.state(), newInput, newEffect);
        return item;
    }
}

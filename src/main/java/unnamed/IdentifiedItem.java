/*
 * Wraps an IconEntry with a mutable active flag and takes the item id straight from the entry.
 */
package unnamed;

public final class IdentifiedItem implements BaseItem
{
    public final IconEntry source;
    /**
     * Not final, so callers may toggle it after construction.
     */
    public boolean active;
    
    public IdentifiedItem(final IconEntry source, final boolean active) {
        this.source = source;
        this.active = active;
    }
    
    @Override
    public final long getId() {
        return this.source.id;
    }
}

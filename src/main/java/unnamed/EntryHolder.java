/*
 * Concrete BaseEntryHolder that passes its owner and entry array directly to the superclass.
 */
package unnamed;

public final class EntryHolder extends BaseEntryHolder {
    public EntryHolder(EntryOwner owner, HolderEntry[] entries) {
        super(owner, entries);
    }
}

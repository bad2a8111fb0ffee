/*
 * Holds a growable array of list entries that starts with room for sixteen.
 */
package unnamed;

public final class ItemList {
    public final GrowableArray items = new GrowableArray(new ListEntry[16]);
}

/*
 * Holds a source sequence together with a mapper and a filter, and returns a new
 * FlatteningIterator over this object each time iterator is called.
 */
package unnamed;

import java.util.Iterator;

public final class MappedIterable implements ItemSequence {
    public final ItemSequence source;
    public final ContentLambda3 mapper;
    public final ElementFilter filter;

    public MappedIterable(ItemSequence source, ContentLambda3 mapper, ElementFilter filter) {
        this.source = source;
        this.mapper = mapper;
        this.filter = filter;
    }


    @Override
    public final Iterator iterator() {
        return new FlatteningIterator(this);
    }
}

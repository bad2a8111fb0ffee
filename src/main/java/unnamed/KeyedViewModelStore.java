/*
 * A ViewModel whose only state is an insertion-ordered LinkedHashMap, created empty for each
 * instance.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class KeyedViewModelStore extends ViewModel {
    public final LinkedHashMap store = new LinkedHashMap();
}

/*
 * Loading scope whose default load forwards every argument to loadInternal, with null in the extra
 * lambda slot.
 */
package unnamed;

import java.util.Map;

public interface Loader extends BaseScope {
    default SourceResult load(int refresh, int startIndex, Map init, ContentLambda3 block) {
        return loadInternal(refresh, startIndex, init, null, block);
    }

    SourceResult loadInternal(int refresh, int startIndex, Map bundle, ContentLambda3 extra, ContentLambda3 block);
}

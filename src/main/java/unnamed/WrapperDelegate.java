/*
 * Delegate marker that holds one fixed source handle and nothing else.
 */
package unnamed;

public final class WrapperDelegate implements DelegateMarker {
    public final SourceHandle source;

    public WrapperDelegate(SourceHandle source) {
        this.source = source;
    }
}

/*
 * A ScopeBase with no members of its own; it only passes the owner and config to the base
 * constructor.
 */
package unnamed;

public final class ScopedDelegate extends ScopeBase {
    public ScopedDelegate(ScopeOwner scopeOwner, ScopeConfig scopeConfig) {
        super(scopeOwner, scopeConfig);
    }
}

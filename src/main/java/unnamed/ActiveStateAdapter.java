/*
 * Reports isActive by casting the owner to r72 and reading its h.u flag; owners of other types
 * fail the cast.
 */
package unnamed;

public final class ActiveStateAdapter implements ActiveState {
    public static final Codec DEFAULT_CODEC = new Codec((byte) 3);

    public final StateOwner owner;

    public ActiveStateAdapter(StateOwner owner) {
        this.owner = owner;
    }

    @Override
    public final boolean isActive() {
        return ((r72) owner).h.u;
    }
}

package unnamed;

/**
 * Stands for a boxed Compose Offset (androidx.compose.ui.geometry.Offset, an inline class whose box
 * Java can't create): the packed x / y float bits, as a remembered value.
 */
public final class PackedOffset {
    public final long packed;

    public PackedOffset(long packed) {
        this.packed = packed;
    }
}

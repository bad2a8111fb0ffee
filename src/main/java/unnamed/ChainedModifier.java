/*
 * Joins two Surface0 values into one that handles first before second when folding, checking every
 * part and printing.
 */
package unnamed;

public final class ChainedModifier implements Surface0 {
    public final Surface0 first;
    public final Surface0 second;

    public ChainedModifier(Surface0 first, Surface0 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object a(Function2 operation, Object initial) {
        // The fold over first runs fully, and its result seeds the fold over second, so first is
        // visited before second.
        return this.second.a(operation, this.first.a(operation, initial));
    }

    @Override
    public final boolean b(ContentLambda3 predicate) {
        // Because && short-circuits, second is never asked when first already fails.
        return this.first.b(predicate) && this.second.b(predicate);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ChainedModifier) {
            ChainedModifier that = (ChainedModifier) other;
            return this.first.equals(that.first) && ComposeUtils.k(this.second, that.second);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: hash codes 2 for first and 3 for second give 3 * 31 + 2 = 95.
        return (this.second.hashCode() * 31) + this.first.hashCode();
    }

    @Override
    public final String toString() {
        ComposeLambda instance = new ComposeLambda((byte)13);
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        // Folding with ComposeLambda variant 13 starts from the builder, and the cast relies on
        // the fold returning a StringBuilder.
        sb = (StringBuilder)a(instance, sb);
        sb.append("]");
        return sb.toString();
    }
}

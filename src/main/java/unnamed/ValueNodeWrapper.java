/*
 * Modifier element for a PreferenceValue: equality and hash depend on the value alone, g builds a
 * NotificationChannelSetup from it, and h pushes it into an existing node through updateValue.
 */
package unnamed;

final class ValueNodeWrapper extends ModifierNodeElement {
    public final PreferenceValue value;

    public ValueNodeWrapper(PreferenceValue value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ValueNodeWrapper element)) return false;
        return ComposeUtils.areEqual(this.value, element.value);
    }

    @Override
    public final int hashCode() {
        PreferenceValue preferenceValue = this.value;
        // A null value hashes to 0.
        return (preferenceValue != null ? preferenceValue.hashCode() : 0);
    }

    @Override
    public final ModifierNode g() {
        return new NotificationChannelSetup(this.value, 1, null);
    }

    @Override
    public final void h(ModifierNode node) {
        ((NotificationChannelSetup) node).updateValue(this.value);
    }
}

/*
 * Describes a modifier node that holds one string. create makes a KeyValueEntry carrying the text,
 * and update writes the text into an existing entry. equals and hashCode follow the text alone, so
 * elements with equal strings compare equal.
 */
package unnamed;

final class StringNodeElement extends ModifierNodeElement {

    public final String text;

    public StringNodeElement(String text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StringNodeElement)) return false;
        return text.equals(((StringNodeElement)other).text);
    }

    @Override
    public final ModifierNode create() {
        KeyValueEntry entry = new KeyValueEntry();
        entry.value = text;
        return entry;
    }

    @Override
    public final void update(ModifierNode node) {
        ((KeyValueEntry)node).value = text;
    }

    @Override
    public final int hashCode() {
        return text.hashCode();
    }
}

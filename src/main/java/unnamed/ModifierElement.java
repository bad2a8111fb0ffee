/*
 * Modifier element whose equality and hash depend only on the held value. create builds a
 * ModifierNodeImpl carrying that value, and update writes it onto an existing node, which must be
 * a ModifierNodeImpl or the cast throws.
 */
package unnamed;

final class ModifierElement extends ModifierNodeElement {
    public final ModifierValue value;

    public ModifierElement(ModifierValue modifierValue) {
        this.value = modifierValue;
    }

    @Override
    public final boolean equals(Object obj) {
        ModifierElement modifierElement;
        if (obj instanceof ModifierElement) {
            modifierElement = (ModifierElement) obj;
        } else {
            modifierElement = null;
        }
        if (modifierElement == null) {
            return false;
        }
        // Anything that is not a ModifierElement, null included, is unequal.
        return ComposeUtils.areEqual(this.value, modifierElement.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final ModifierNode create() {
        ModifierNodeImpl modifierNodeImpl = new ModifierNodeImpl();
        modifierNodeImpl.value = this.value;
        return modifierNodeImpl;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ((ModifierNodeImpl) modifierNode).value = this.value;
    }
}

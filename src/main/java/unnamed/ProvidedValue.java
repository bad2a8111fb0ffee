/*
 * Carries one provided value together with its form, key, factory and override flag. getValue
 * returns null when isNull is set. Otherwise it returns the stored value if that value is
 * non-null, and if not, it reports an unexpected form through w90.b and Errors.throwUnsupported.
 * isPending is the one mutable field and starts out true.
 */
package unnamed;

public final class ProvidedValue {
    public final ProvidedForm form;
    public final Object value;
    public final boolean isNull;
    public final Key3 key;
    public final ContentLambda3 factory;
    public final boolean canOverride;
    public boolean isPending;

    public ProvidedValue(ProvidedForm form, Object value, boolean isNull, Key3 key, ContentLambda3 factory, boolean canOverride) {
        this.form = form;
        this.isNull = isNull;
        this.key = key;
        this.factory = factory;
        this.canOverride = canOverride;
        this.value = value;
        this.isPending = true;
    }

    public final Object getValue() {
        if (!this.isNull) {
            Object value2 = this.value;
            if (value2 != null) {
                return value2;
            }
            w90.b("Unexpected form of a provided value");
            Errors.throwUnsupported();
            return null;
        }
        return null;
    }
}

/*
 * A TypeAdapterFactory that refuses all use. Every create call throws AssertionError, so any Gson
 * lookup that reaches it fails at once. The int constructor ignores its argument.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

public final class ForbiddenTypeAdapterFactory implements TypeAdapterFactory {
    public ForbiddenTypeAdapterFactory(int i) {
        this();
    }

    private ForbiddenTypeAdapterFactory() {}

    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        throw new AssertionError("Factory should not be used");
    }
}

/*
 * Supplies an ow0 adapter for enum types when asked for a type token, and returns null for every
 * other type so other factories can handle it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

public class EnumTypeAdapterFactory implements h74 {
    @Override
    public final g74 a(ua1 gson, TypeToken typeToken) {
        Class rawType = typeToken.getRawType();
        Class<Enum> cls = Enum.class;
        // Rejects non-enum types and Enum itself, which has no constants of its own.
        if (!cls.isAssignableFrom(rawType) || rawType == cls) {
            return null;
        }
        // An enum constant with its own body is a subclass whose isEnum() is false, so its enum
        // class is taken from the superclass.
        if (!rawType.isEnum()) {
            rawType = rawType.getSuperclass();
        }
        return new ow0(rawType);
    }
}

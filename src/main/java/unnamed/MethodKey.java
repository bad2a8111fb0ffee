/*
 * Pairs a byte code with a reflective Method that is made accessible on construction. equals and
 * hashCode use only the code and the method's name, so two same-named methods with one code
 * compare equal.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
    public final byte code;
    public final Method method;

    public MethodKey(int code, Method method) {
        // Narrowing keeps the low 8 bits, so 300 becomes 44.
        byte byteValue = (byte) code;
        this.code = byteValue;
        this.method = method;
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MethodKey other)) return false;
        boolean sameCode = (this.code == other.code);
        boolean sameMethodName = this.method.getName().equals(other.method.getName());
        return (sameCode && sameMethodName);
    }

    @Override
    public final int hashCode() {
        int i = this.code * 31;
        return (i + this.method.getName().hashCode());
    }
}

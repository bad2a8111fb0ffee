/*
 * Base for navigation argument types. Each subclass names itself and writes values into a Bundle,
 * while the base reads raw Bundle values, turns values into text and refuses default values.
 * Shared instances for each kind are built once in the static block, each from a selector byte and
 * the nullable flag.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public abstract class NavType
{
    /**
     * The selector byte is read by SimpleNavType or ExtendedNavType, and values repeat across the
     * two classes; for example, byte 2 builds both stringType and booleanArrayType.
     */
    public static final SimpleNavType stringType;
    public static final SimpleNavType stringArrayType;
    public static final ExtendedNavType nullableIntType;
    public static final ExtendedNavType intType;
    public static final SimpleNavType intArrayType;
    public static final ExtendedNavType nullableLongType;
    public static final ExtendedNavType longType;
    public static final SimpleNavType nullableStringType;
    public static final ExtendedNavType booleanArrayType;
    public static final ExtendedNavType nullableFloatType;
    public static final SimpleNavType floatType;
    public static final ExtendedNavType floatArrayType;
    public static final ExtendedNavType nullableBoolType;
    public static final SimpleNavType boolType;
    public static final ExtendedNavType longArrayType;
    public static final ExtendedNavType doubleType;
    /**
     * Set once per instance. In the static block, boolType is the only SimpleNavType instance that
     * gets true, while every ExtendedNavType instance does.
     */
    public final boolean nullable;
    
    static {
        stringType = new SimpleNavType((byte)2, false);
        stringArrayType = new SimpleNavType((byte)4, false);
        nullableIntType = new ExtendedNavType((byte)4, true);
        intType = new ExtendedNavType((byte)5, true);
        intArrayType = new SimpleNavType((byte)3, false);
        nullableLongType = new ExtendedNavType((byte)6, true);
        longType = new ExtendedNavType((byte)7, true);
        nullableStringType = new SimpleNavType((byte)1, false);
        booleanArrayType = new ExtendedNavType((byte)2, true);
        nullableFloatType = new ExtendedNavType((byte)3, true);
        floatType = new SimpleNavType((byte)0, false);
        floatArrayType = new ExtendedNavType((byte)0, true);
        nullableBoolType = new ExtendedNavType((byte)1, true);
        boolType = new SimpleNavType((byte)5, true);
        longArrayType = new ExtendedNavType((byte)8, true);
        doubleType = new ExtendedNavType((byte)9, true);
    }
    
    public NavType(final boolean nullable) {
        this.nullable = nullable;
    }
    
    /**
     * Returns the raw Bundle entry cast to Parcelable[]. A missing key gives null, any non-array
     * value throws ClassCastException, and a null bundle throws NullPointerException from
     * getClass.
     */
    public Object get(final String s, final Bundle bundle) {
        bundle.getClass();
        return (Parcelable[])bundle.get(s);
    }
    
    public abstract String getName();
    
    /**
     * Ignores the given value and always ends in unsupportedDefault, so the base type offers no
     * default.
     */
    public Object getValueOrDefault(final Object o, final String s) {
        return this.unsupportedDefault(s);
    }
    
    public Object unsupportedDefault(final String s) {
        // A null name throws NullPointerException before the UnsupportedOperationException is
        // reached.
        s.getClass();
        throw new UnsupportedOperationException("Arrays don't support default values.");
    }
    
    public abstract void put(final Bundle p0, final String p1, final Object p2);
    
    /**
     * String.valueOf renders null as the text "null".
     */
    public String serialize(final Object o) {
        return String.valueOf(o);
    }
    
    @Override
    public final String toString() {
        return this.getName();
    }
}

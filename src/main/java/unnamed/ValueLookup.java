/*
 * Property reference that is also a ContentLambda3 and maps an object to a value through get.
 */
package unnamed;

public interface ValueLookup extends PropertyReference, ContentLambda3 {
    public Object get(Object obj);
}

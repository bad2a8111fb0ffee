/*
 * Property reference that cannot read its value without a full reflection implementation. Reading
 * through invoke or get first checks that reflection is usable and then throws.
 */
package unnamed;

public class SyntheticPropertyReference extends PropertyReferenceBase implements ReadableProperty, ReadableProperty0 {


    public SyntheticPropertyReference(Class<?> cls, String name, String signature) {
        // This constructor uses no receiver and flags 1.
        super(NoReceiver.INSTANCE, cls, name, signature, 1);
    }

    @Override
    public final ReflectedCallable asKCallable(){
        // Touches the reflection factory and returns this same reference.
        ReflectionHolder.factory.getClass();
        return this;
    }

    @Override
    public Object get() {
        ensureReflectionAvailable();
        throw null;
    }

    public final void ensureReflectionAvailable() {
        // For a non-synthetic property the reflected callable is looked up. Getting this same
        // object back means no reflection implementation is present, so an error names the missing
        // library; otherwise the check repeats on the reflected reference.
        if (!syntheticJavaProperty) {
            ReflectedCallable callable = getReflected();
            if (callable == this) {
                throw new ReflectionNotSupportedError("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
            }
            ((SyntheticPropertyReference) (ReadableProperty0) callable).ensureReflectionAvailable();
            return;
        }
        // Synthetic Java properties are rejected with an unsupported-operation error.
        CoroutineErrors.throwUnsupported("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
    }

    @Override
    public final Object invoke() {
        return get();
    }

    public SyntheticPropertyReference(Object receiver, Class<?> cls, String name, String signature, int flags) {
        super(receiver, cls, name, signature, flags);
    }
}

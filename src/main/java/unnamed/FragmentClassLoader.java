/*
 * Loads fragment classes by name through a two-level cache, first by class loader and then by
 * class name, and turns lookup failures into FragmentInstantiationException messages naming the
 * class. Instances are created through Fragment.instantiate with a value reached from the host.
 */
package unnamed;

public final class FragmentClassLoader {
    // Loaded classes, cached per class loader and then per class name.
    public static final CompactMap classCache = new CompactMap(0);
    public final androidx.fragment.app.v host;

    public FragmentClassLoader(androidx.fragment.app.v host) {
        this.host = host;
    }

    /**
     * A cache hit returns without touching the loader; on a miss the class is loaded without
     * running its static initialisers and stored for later calls.
     */
    public static Class loadFragmentClass(ClassLoader classLoader, String className) throws ClassNotFoundException {
        CompactMap cache = classCache;
        CompactMap loaderCache = (CompactMap) cache.get(classLoader);
        if (loaderCache == null) {
            loaderCache = new CompactMap(0);
            cache.put(classLoader, loaderCache);
        }
        Class cachedClass = (Class) loaderCache.get(className);
        if (cachedClass != null) {
            return cachedClass;
        }
        Class<?> loadedClass = Class.forName(className, false, classLoader);
        loaderCache.put(className, loadedClass);
        return loadedClass;
    }

    /**
     * Unchecked wrapper: a missing class or a ClassCastException becomes
     * FragmentInstantiationException with a message naming className and the likely cause.
     */
    public static Class loadFragmentClassChecked(ClassLoader classLoader, String className) {
        try {
            return loadFragmentClass(classLoader, className);
        } catch (ClassNotFoundException e) {
            throw new FragmentInstantiationException(ComposeHelper.concat("Unable to instantiate fragment ", className, ": make sure class name exists"), e);
        } catch (ClassCastException e) {
            throw new FragmentInstantiationException(ComposeHelper.concat("Unable to instantiate fragment ", className, ": make sure class is a valid subclass of Fragment"), e);
        }
    }

    public final androidx.fragment.app.Fragment instantiateFragment(String className) {
        return androidx.fragment.app.Fragment.instantiate(this.host.v.i, className, null);
    }
}

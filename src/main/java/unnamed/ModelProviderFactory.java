/*
 * Creates ViewModels by class. Classes registered in the initializer map go to an extras-aware
 * HiltViewModelFactory built from the given ExtrasSource, and every other class goes to the
 * fallback factory. Registered classes can be created only through createModelWithExtras.
 */
package unnamed;

public final class ModelProviderFactory implements ModelFactory {
    public static final ReminderEventAutoMigrationSpec DEFAULT_INITIALIZER = new ReminderEventAutoMigrationSpec((byte) 20);
    public final ModelFactory fallbackFactory;
    public final HiltViewModelFactory extrasFactory;

    public final InitializerMap initializers;

    public ModelProviderFactory(InitializerMap initializerMap, ModelFactory fallbackFactory, ExtrasSource extrasSource) {
        this.initializers = initializerMap;
        this.fallbackFactory = fallbackFactory;
        this.extrasFactory = new HiltViewModelFactory(extrasSource, (byte) 1);
    }

    @Override
    public final ViewModel createModel(Class cls) {
        // Unregistered classes go to the fallback unchanged, with no check of what it returns.
        if (!this.initializers.containsKey(cls)) {
            return this.fallbackFactory.createModel(cls);
        }
        // A registered class needs CreationExtras, so this path logs the error and returns null
        // instead of using the fallback.
        CoroutineErrors.logError("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
        return null;
    }

    @Override
    public final ViewModel createModelWithExtras(Class cls, CreationExtras creationExtras) {
        InitializerMap initializerMap = this.initializers;
        if (!initializerMap.containsKey(cls)) {
            return this.fallbackFactory.createModelWithExtras(cls, creationExtras);
        }
        return this.extrasFactory.createModelWithExtras(cls, creationExtras);
    }
}

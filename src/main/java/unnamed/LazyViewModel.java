/*
 * Lazily builds a value once per instance and caches it in a volatile field, using double-checked
 * locking on a private lock object so concurrent callers all get the same result.
 */
package unnamed;

public final class LazyViewModel implements j91 {
    public final Object lock = new Object();
    public final gi owner;
    public final gi ownerRef;
    public volatile eg0 viewModel;

    public LazyViewModel(gi owner) {
        this.owner = owner;
        this.ownerRef = owner;
    }

    @Override
    public final Object a() {
        // The unlocked check skips the lock once the value is set; the second check inside the
        // lock stops two threads that both saw null from building it twice.
        if (this.viewModel == null) {
            Object lock = this.lock;
            synchronized (lock) {
                if (this.viewModel == null) {
                    zd4 owner = this.owner;
                    gi ownerRef = this.ownerRef;
                    f4 factory = new f4(ownerRef, (byte) 0);
                    yd4 viewModelStore = owner.getViewModelStore();
                    ze0 creationExtras = DoseIntents.j(owner);
                    viewModelStore.getClass();
                    creationExtras.getClass();
                    ReminderState provider = new ReminderState(viewModelStore, factory, creationExtras);
                    q40 modelClass = j23.a(h4.class);
                    String className = modelClass.b();
                    // A model class with no name cannot form the lookup key below, so it is
                    // rejected here.
                    if (className == null) { throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels"); }
                    this.viewModel = ((h4) provider.resolveCachedItem(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className))).b;
                }
            }
        }
        return this.viewModel;
    }
}

/*
 * Creates view models for a requested class, with each call choosing its path from the kind fixed
 * at construction. In the Hilt path, every call wires a new ViewModelComponentImpl from the
 * application component. It then builds one map from class name to provider and a second map of
 * assisted factories, and checks the class against both. The created view model gets a lifecycle
 * closeable attached. The initializer path scans an array for an entry whose class matches. On
 * each failure path, the method returns viewModel, which is still null at that point.
 */
package unnamed;

import java.io.Closeable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * View model factory whose behaviour is chosen by {@link #kind}: 0 creates the holder of the
 * activity retained component, 1 creates Hilt view models from a new view model component, and
 * any other value looks the class up in an array of initializers.
 */
public final class MultiViewModelFactory implements vd4 {
    /**
     * Read only by the switch in b; set once in the constructor.
     */
    public final byte kind;
    /**
     * Its type must match kind. Case 0 casts it to gi, case 1 to ViewModelComponentBuilderImpl,
     * and the default branch to td4[]; a mismatched pair fails with ClassCastException.
     */
    public final Object source;

    public MultiViewModelFactory(Object object, byte type) {
        this.kind = type;
        this.source = object;
    }

    @Override
    public final rd4 b(Class modelClass, ga2 extras) {
        byte kind = this.kind;
        // index is used only by the default scan. viewModel stays null on every path that does not
        // create one.
        int index = 0;
        rd4 viewModel = null;
        switch (kind) {
            case 0:
                {
                    // This branch ignores modelClass. It sets the holder's h flag, stores extras
                    // in it, and pairs it with a RetainedComponentBuilder for the app component,
                    // which it reaches through the application context.
                    wt holder = new wt();
                    holder.h = true;
                    holder.i = extras;
                    AppComponentImpl appComponent = ((AppComponentImpl) (g4) uq.A(
                            tr.Q(((gi) this.source).getApplicationContext()), g4.class)).appComponent;
                    RetainedComponentBuilder builder = new RetainedComponentBuilder(appComponent);
                    return new h4(builder, holder);
                }
            case 1:
                {
                    // A new lifecycle and a new component are built per call, so objects held in
                    // this component's fields are not shared between view models created by
                    // separate calls.
                    v83 lifecycle = new v83();
                    ViewModelComponentBuilderImpl builder = (ViewModelComponentBuilderImpl) this.source;
                    // The handle comes from extras; at 157 it is wrapped with vh1.a and passed to
                    // the factories for bs0, nt0 and dk3.
                    zb3 savedStateHandle = mk4.j(extras);
                    AppComponentImpl app = (AppComponentImpl) builder.appComponent;
                    ViewModelComponentImpl component = new ViewModelComponentImpl();
                    // Several factories are wrapped by vh1.a and reused by later fields. For
                    // example, loaderFactory feeds both cyViewModelFactory and lo2AssistedFactory.
                    component.itemMapperFactory = vh1.a(new ItemMapperAssistedFactory(new ItemMapperFactory(
                            app.contextModule, app.storeProvider, app.cacheProvider, app.clientProvider)));
                    component.stateMapperFactory = vh1.a(new StateMapperAssistedFactory(new StateMapperFactory(
                            app.contextModule, app.cacheProvider, app.clientProvider, (byte) 4)));
                    component.labelFormatterFactory = vh1.a(new LabelFormatterAssistedFactory(
                            new FormatterFactory(app.contextModule, app.storeProvider)));
                    vh1 textFormatterFactory = vh1.a(new TextFormatterAssistedFactory(
                            new FormatterFactory(app.contextModule, app.storeProvider)));
                    component.rlViewModelFactory = new ComposedViewModelFactory(app.contextModule,
                            app.repositoryProvider, app.dispatcherProvider, component.itemMapperFactory,
                            component.stateMapperFactory, component.labelFormatterFactory, textFormatterFactory,
                            app.trackerProvider, app.loggerProvider);
                    component.useCaseFactory = new UseCaseFactory(app.repositoryProvider, app.dispatcherProvider,
                            app.coreModule, app.schedulerProvider, (byte) 0);
                    // The chained assignment stores the same wrapper in the component field and in
                    // the local used just below.
                    vh1 loaderFactory = component.loaderFactory = vh1.a(new LoaderAssistedFactory(
                            new LoaderFactory(app.coreModule, app.sharedModule, app.clockProvider)));
                    component.cyViewModelFactory = new UseCaseViewModelFactory(app.contextModule,
                            component.useCaseFactory, loaderFactory, app.navigatorProvider, (byte) 2);
                    vh1 savedStateFactory = vh1.a(savedStateHandle);
                    component.bs0ViewModelFactory = new SharedViewModelFactory(savedStateFactory,
                            app.dispatcherProvider, app.sourceProvider, app.trackerProvider, app.storeProvider,
                            app.loggerProvider);
                    component.nt0ViewModelFactory = new ComposedViewModelFactory(savedStateFactory,
                            app.repositoryProvider, app.sourceProvider, app.historyProvider, app.cacheProvider,
                            app.clientProvider, app.storeProvider, app.contextModule, app.loggerProvider);
                    component.rz1ViewModelFactory = new SharedViewModelFactory(app.repositoryProvider,
                            app.sourceProvider, app.dispatcherProvider, app.sharedModule, app.trackerProvider,
                            app.storeProvider);
                    component.w32ViewModelFactory = new SingleDependencyFactory(app.preferencesProvider, (byte) 6);
                    component.y42ViewModelFactory = new SingleDependencyFactory(app.repositoryProvider, (byte) 7);
                    component.a52ViewModelFactory = new PairDependencyFactory(app.repositoryProvider,
                            app.historyProvider, (byte) 0);
                    component.ng2ViewModelFactory = new PairDependencyFactory(app.sourceProvider,
                            app.storeProvider, (byte) 1);
                    component.y63ViewModelFactory = new SingleDependencyFactory(app.sourceProvider, (byte) 9);
                    component.dk3ViewModelFactory = new HandleViewModelFactory(savedStateFactory,
                            app.repositoryProvider, app.sourceProvider, app.cacheProvider, app.coreModule, (byte) 2);
                    component.nr3ViewModelFactory = new CompositeViewModelFactory(
                            new SingleDependencyFactory(app.storeProvider, (byte) 0),
                            new SingleDependencyFactory(app.storeProvider, (byte) 5),
                            new SingleDependencyFactory(app.storeProvider, (byte) 8),
                            component.useCaseFactory, app.repositoryProvider, app.dispatcherProvider,
                            app.historyProvider, app.sharedModule, (byte) 2);
                    component.rv3ViewModelFactory = new ModuleViewModelFactory(app.sharedModule,
                            app.historyProvider, (byte) 3);
                    component.t52AssistedFactory = vh1.a(new EditorAssistedFactory(new EditorFactory(
                            app.repositoryProvider, app.preferencesProvider, app.notifierProvider,
                            app.schedulerProvider, (byte) 5)));
                    vh1 helperFactory = vh1.a(new HelperAssistedFactory(new HelperFactory(app.coreModule, (byte) 29)));
                    component.lo2AssistedFactory = vh1.a(new DetailAssistedFactory(new DetailFactory(
                            app.coreModule, app.sharedModule, app.repositoryProvider, app.dispatcherProvider,
                            app.schedulerProvider, component.loaderFactory, helperFactory, app.workerProvider,
                            app.formatterProvider, app.contextModule)));
                    // The component is passed through uq.A with cc1.class, then cast back; both
                    // maps read their factories from that result.
                    ViewModelComponentImpl factories = (ViewModelComponentImpl) (cc1) uq.A(component, cc1.class);
                    // Sized for the thirteen entries added below. Lookup uses
                    // modelClass.getName(), so a class matches only when its name equals one of
                    // these keys exactly.
                    og1 viewModelMap = new og1(13);
                    viewModelMap.c(factories.rlViewModelFactory, "rl");
                    viewModelMap.c(factories.cyViewModelFactory, "cy");
                    viewModelMap.c(factories.bs0ViewModelFactory, "bs0");
                    viewModelMap.c(factories.nt0ViewModelFactory, "nt0");
                    viewModelMap.c(factories.rz1ViewModelFactory, "rz1");
                    viewModelMap.c(factories.w32ViewModelFactory, "w32");
                    viewModelMap.c(factories.y42ViewModelFactory, "y42");
                    viewModelMap.c(factories.a52ViewModelFactory, "a52");
                    viewModelMap.c(factories.ng2ViewModelFactory, "ng2");
                    viewModelMap.c(factories.y63ViewModelFactory, "y63");
                    viewModelMap.c(factories.dk3ViewModelFactory, "dk3");
                    viewModelMap.c(factories.nr3ViewModelFactory, "nr3");
                    viewModelMap.c(factories.rv3ViewModelFactory, "rv3");
                    // An empty map is swapped for EMPTY_MAP. Either way, get returns null for an
                    // unknown name, which leaves provider null.
                    Map entries = viewModelMap.a;
                    bz2 provider = (bz2) (entries.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(entries))
                            .get(modelClass.getName());
                    s7 callbackKey = dc1.d;
                    // The creation callback is read from extras under dc1.d and may be absent,
                    // which gives null.
                    s71 callback = (s71) extras.a.get(callbackKey);
                    ViewModelComponentImpl assistedFactories = (ViewModelComponentImpl) (cc1) uq.A(component, cc1.class);
                    // Holds only the two assisted keys t52 and lo2, storing the a value of each
                    // vh1 wrapper.
                    og1 assistedMap = new og1(2);
                    assistedMap.c(assistedFactories.t52AssistedFactory.a, "t52");
                    assistedMap.c(assistedFactories.lo2AssistedFactory.a, "lo2");
                    Map assistedEntries = assistedMap.a;
                    Object assistedFactory = (assistedEntries.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(assistedEntries))
                            .get(modelClass.getName());
                    // Outcomes: no assisted factory but a callback is an error; neither an
                    // assisted factory nor a provider is an error; a provider alone gives
                    // provider.get(). An assisted factory plus a provider throws AssertionError;
                    // an assisted factory with no callback is an error. Otherwise callback.c
                    // builds the model, so the name t52 with a callback calls callback.c on the
                    // t52 factory.
                    if (assistedFactory == null) {
                        if (callback != null) {
                            o8.h("Found creation callback but class ", modelClass.getName(),
                                    " does not have an assisted factory specified in @HiltViewModel.");
                            return viewModel;
                        }
                        if (provider == null) {
                            o8.h("Expected the @HiltViewModel-annotated class ", modelClass.getName(),
                                    " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                            return viewModel;
                        }
                        viewModel = (rd4) provider.get();
                    } else {
                        if (provider != null) {
                            String message = "Found the @HiltViewModel-annotated class " + modelClass.getName()
                                    + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.";
                            throw new AssertionError(message);
                        }
                        if (callback == null) {
                            o8.h("Found @HiltViewModel-annotated class ", modelClass.getName(),
                                    " using @AssistedInject but no creation callback was provided in CreationExtras.");
                            return viewModel;
                        }
                        viewModel = (rd4) callback.c(assistedFactory);
                    }
                    // The retained lifecycle is closed together with the view model.
                    Closeable closeable = lifecycle::a;
                    // When the d flag is set, the closeable goes straight to sd4.a instead of
                    // being stored. Otherwise it is appended to list c while holding the lock
                    // object a, which keeps concurrent additions from interleaving.
                    sd4 closeables = viewModel.a;
                    if (closeables.d) {
                        sd4.a(closeable);
                    } else {
                        synchronized (closeables.a) {
                            closeables.c.add(closeable);
                        }
                    }
                    return viewModel;
                }
            default:
                {
                    // modelClass is converted by j23.a, and each initializer's a is compared with
                    // the result using equals.
                    q40 kotlinClass = j23.a(modelClass);
                    td4[] initializers = (td4[]) this.source;
                    // The scan runs over a copy of the array. The first match wins, so if two
                    // initializers share a class, the earlier one is used.
                    td4[] copy = Arrays.copyOf(initializers, initializers.length);
                    int length = copy.length;
                    td4 initializer;
                    while (true) {
                        // Reaching the end without a match leaves initializer null, which skips
                        // creation below.
                        if (index >= length) {
                            initializer = null;
                            break;
                        }
                        initializer = copy[index];
                        if (initializer.a.equals(kotlinClass)) {
                            break;
                        }
                        index++;
                    }
                    rd4 created;
                    if (initializer != null) {
                        // The matching initializer's b receives extras and produces the view
                        // model.
                        created = (rd4) initializer.b.c(extras);
                    } else {
                        created = null;
                    }
                    if (created != null) {
                        viewModel = created;
                    } else {
                        // Runs when no initializer matched or its creator returned null; eg3.e
                        // gets the class's b() value and the message.
                        eg3.e(kotlinClass.b(), "No initializer set for given class ");
                    }
                    return viewModel;
                }
        }
    }
}

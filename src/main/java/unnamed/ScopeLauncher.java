package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class ScopeLauncher {
    public final EventSource repository;
    public final ReminderRepository clock;
    public final CoroutineScope scope;
    public final CoroutineDispatcher dispatcher;
    public Function0 job;
    /** Held while an update of the list runs (SimulationCoroutine case 0). */
    public final Mutex settings = MutexKt.Mutex(false);

    public ScopeLauncher(EventSource eventSource, ReminderRepository reminderRepository, CoroutineScope taskScope, CoroutineDispatcher taskDispatcher) {
        // Null checks for the three required arguments. The dispatcher is not checked.
        eventSource.getClass();
        reminderRepository.getClass();
        taskScope.getClass();
        this.repository = eventSource;
        this.clock = reminderRepository;
        this.scope = taskScope;
        this.dispatcher = taskDispatcher;
        // job starts out as a placeholder collector.
        this.job = () -> Unit.INSTANCE;
    }

    public final void launch(Function1 contentLambda3) {
        // Each call launches a new coroutine in scope on dispatcher for the given query.
        BuildersKt.launch(this.scope, this.dispatcher, CoroutineStart.DEFAULT, new SimulationCoroutine(contentLambda3, this));
    }

    // The activate / deactivate all items of the medicine list's menu (ComposableLambda2 kind 7's
    // ListenerLambda 0 / 1): every reminder of every medicine active or inactive. Its sort items
    // launch h32's orders (DialogTaskRunner 13-15).

    public final void activateAll() {
        MedicinesViewModel.launchSetAllActive(this.scope, this.dispatcher, this.repository.database, true);
    }

    public final void deactivateAll() {
        MedicinesViewModel.launchSetAllActive(this.scope, this.dispatcher, this.repository.database, false);
    }

}

package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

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

    // The sort items of the medicine list's menu (MedicinesMenu; ComposableLambda2 kind 7 names them).
    // The new order is written as sortOrder 1, 2, 3, ... (SimulationCoroutine case 1).

    public final void sortByName() {
        launch(list -> sorted(list, Comparator.comparing((Medicine m) -> m.medicineName == null ? "" : m.medicineName, String.CASE_INSENSITIVE_ORDER)));
    }

    /** Oldest first: medicine ids are given in the order the medicines were created. */
    public final void sortByCreationDateAscending() {
        launch(list -> sorted(list, Comparator.comparingInt((Medicine m) -> m.medicineId)));
    }

    public final void sortByCreationDateDescending() {
        launch(list -> sorted(list, Comparator.comparingInt((Medicine m) -> m.medicineId).reversed()));
    }

    // The activate / deactivate all items of the same menu (ComposableLambda2 kind 7's ListenerLambda
    // 0 / 1): every reminder of every medicine active or inactive.

    public final void activateAll() {
        MedicinesViewModel.launchSetAllActive(this.scope, this.dispatcher, this.repository.database, true);
    }

    public final void deactivateAll() {
        MedicinesViewModel.launchSetAllActive(this.scope, this.dispatcher, this.repository.database, false);
    }

    @SuppressWarnings("unchecked")
    private static List<Medicine> sorted(Object list, Comparator<Medicine> order) {
        List<Medicine> copy = new ArrayList<>((List<Medicine>) list);
        copy.sort(order);
        return copy;
    }
}

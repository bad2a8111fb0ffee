package unnamed;

public final class ScopeLauncher {
    public final EventSource repository;
    public final ReminderRepository clock;
    public final TaskScope scope;
    public final TaskDispatcher dispatcher;
    public Collector2 job;

    public ScopeLauncher(EventSource eventSource, ReminderRepository reminderRepository, TaskScope taskScope, TaskDispatcher taskDispatcher) {
        // Null checks for the three required arguments. The dispatcher is not checked.
        eventSource.getClass();
        reminderRepository.getClass();
        taskScope.getClass();
        this.repository = eventSource;
        this.clock = reminderRepository;
        this.scope = taskScope;
        this.dispatcher = taskDispatcher;
        // job starts out as a placeholder collector.
        this.job = new CollectorLambda((byte) 15);
    }

    public final void launch(ContentLambda3 contentLambda3) {
        // Each call launches a new coroutine in scope on dispatcher for the given query.
        Coroutines.launch(this.scope, this.dispatcher, new SimulationCoroutine(contentLambda3, this, null), 2);
    }
}

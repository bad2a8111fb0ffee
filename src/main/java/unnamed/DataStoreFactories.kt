package unnamed

import java.util.function.Supplier
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Hilt-style factory of ReminderData (a reminder's preference data store): [providers] gives the
 * arguments that are injected beside the reminder.
 */
class ReminderDataStoreFactory(@JvmField val providers: DataStoreProviders)

/** Providers of the data stores' injected arguments, over the application component. */
class DataStoreProviders(@JvmField val component: ApplicationComponent) {
    @JvmField
    val reminderRepositoryProvider = Supplier { component.reminderRepositoryProvider.get() as ReminderRepository }

    @JvmField
    val medicineRepositoryProvider = Supplier { component.eventSourceProvider.get() as EventSource }

    /** The app-wide coroutine scope that the writes run in. */
    @JvmField
    val storeSupportProvider = Supplier { component.coroutineScopeProvider.get() as CoroutineScope }

    /** The dispatcher of the writes. */
    @JvmField
    val storeCoordinatorProvider = Supplier<CoroutineDispatcher> { Dispatchers.IO }
}

/*
 * Base fragment for preference screens whose values come from one reminder or medicine row. A
 * subclass picks one of two variants through a secondary constructor: a preference map with no
 * keys, or a type map with summary keys. Each variant gets its own view model. launchLoad
 * postpones the enter transition, then builds the row's data store on the IO dispatcher. On the
 * main thread it installs that store as the preference data store, runs the binding task, passes
 * the entity to acceptData and collects row changes into the summaries. The idling resource is
 * created busy and unregistered in onDestroy.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import java.util.function.Supplier

abstract class BaseDataPreferenceFragment(
    @JvmField val ownerId: Int,
    @JvmField val typeMap: Map<String, Any?>,
    @JvmField val preferenceMap: Map<String, Any?>,
    @JvmField val preferenceKeys: List<String>,
) : BasePreferenceFragment() {

    /**
     * The name carries ownerId, so each screen's resource is distinct; apply marks it busy before
     * the fragment is even attached.
     */
    @JvmField
    val preferenceStore = SimpleIdlingResource("ModelDataPreferencesFragment_$ownerId").apply {
        setBusy()
    }

    @JvmField
    val scopeContext: CoroutineContext = EmptyCoroutineContext

    // Set by the secondary constructors to tell the two kinds of screens apart
    @JvmField
    var variant: Byte = 0

    /**
     * Only the secondary constructors assign this; with the primary constructor alone, reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelLazy: Lazy<ViewModel>

    /**
     * Leaves preferenceKeys empty, so updatePreferenceSummaries does nothing for this variant
     * unless overridden.
     */
    constructor(
        fragmentId: Int,
        preferenceMap: Map<String, Any?>,
    ) : this(fragmentId, emptyMap(), preferenceMap, emptyList()) {
        variant = 1
        viewModelLazy = viewModels<PreferenceMapViewModel>()
    }

    /**
     * Leaves preferenceMap empty; getPreferenceMap returns that empty map unless overridden.
     */
    constructor(
        fragmentId: Int,
        typeMap: Map<String, Any?>,
        preferenceKeys: List<String>,
    ) : this(fragmentId, typeMap, emptyMap(), preferenceKeys) {
        variant = 0
        viewModelLazy = viewModels<PreferenceKeysViewModel>()
    }

    open fun getPreferenceMap(): Map<String, Any?> = preferenceMap

    /** The values of the screen's row as its data store holds them (SuspendTask kind 9 sets it). */
    var dataMap: Map<String, Any?> = emptyMap()

    /** Inflates the screen's preferences (SuspendTask kind 9, before any preference is looked up). */
    fun prepare(ownerId: Int, key: String?) {
        setPreferencesFromResource(ownerId, key)
    }
    open fun getScopeContext(): CoroutineContext = scopeContext

    /**
     * Must be set before launchLoad runs, which launches its loading coroutine on it.
     */
    lateinit var ioDispatcher: CoroutineDispatcher

    lateinit var defaultDispatcher: CoroutineDispatcher

    /**
     * Assigned only on the main thread inside launchLoad, so requireOwner throws until the load
     * has finished.
     */
    lateinit var dataStore: ModelDataStore

    /**
     * Medicine screens read this as the medicine repository, reminder screens as the reminder data
     * store factory.
     */
    @JvmField
    var primaryDependency: Any? = null

    /**
     * Holds the opposite role of primaryDependency: the medicine data store factory, or the
     * reminder repository.
     */
    @JvmField
    var secondaryDependency: Any? = null

    /** The screen's data store, once launchLoad has loaded it. */
    fun requireOwner(): ModelDataStore = dataStore

    open fun acceptReminder(reminder: Reminder) {
    }

    /**
     * A non-Reminder entity, or null, throws ClassCastException here, so a screen whose entity is
     * not a Reminder needs its own override.
     */
    open fun acceptData(data: Any?) {
        acceptReminder(data as Reminder)
    }

    final override fun onDestroy() {
        super.onDestroy()
        preferenceStore.unregister()
    }

    /**
     * A missing medicineId argument reads as 0; an unset dependency throws
     * UninitializedPropertyAccessException and an unknown id throws NullPointerException through
     * the !!.
     */
    suspend fun buildMedicineData(args: Bundle): Any {
        val medicineId = args.getInt("medicineId")
        val medicineRepository = primaryDependency as EventSource?
            ?: throw UninitializedPropertyAccessException("lateinit property medicineRepository has not been initialized")
        val medicine = medicineRepository.getMedicine(medicineId)!!
        val medicineDataStoreFactory = secondaryDependency as ScopeHolder2?
            ?: throw UninitializedPropertyAccessException("lateinit property medicineDataStoreFactory has not been initialized")
        val providers = medicineDataStoreFactory.providers
        return MedicineData(
            medicine,
            (providers.medicineRepositoryProvider as Supplier<*>).get() as EventSource,
            (providers.storeSupportProvider as Supplier<*>).get() as CoroutineScope,
            (providers.storeCoordinatorProvider as Supplier<*>).get() as CoroutineDispatcher,
        )
    }

    /**
     * Mirrors buildMedicineData with the dependency roles swapped, and adds a bidi context from
     * the factory's component.
     */
    suspend fun buildReminderData(args: Bundle): Any {
        val reminderId = args.getInt("reminderId")
        val reminderRepository = secondaryDependency as ReminderRepository?
            ?: throw UninitializedPropertyAccessException("lateinit property reminderRepository has not been initialized")
        val reminder =
            reminderRepository.getReminder(reminderId)!!
        val reminderDataStoreFactory =
            primaryDependency as ReminderDataStoreFactory?
                ?: throw UninitializedPropertyAccessException("lateinit property reminderDataStoreFactory has not been initialized")
        val providers = reminderDataStoreFactory.providers
        return ReminderData(
            reminder,
            providers.component.provideBidiContext(),
            providers.reminderRepositoryProvider.get(),
            providers.storeSupportProvider.get(),
            providers.storeCoordinatorProvider.get(),
        )
    }

    /**
     * Only a "reminderId" argument selects the reminder path; any other arguments fall through to
     * the medicine path.
     */
    final override fun launchLoad(key: String?) {
        postponeEnterTransition()
        lifecycleScope.launch(ioDispatcher) {
            // The screen's row is loaded first: its data store backs the preferences.
            val args = requireArguments()
            val data = (if (args.containsKey("reminderId")) buildReminderData(args) else buildMedicineData(args)) as ModelDataStore
            // The data store, preference manager and transition are fragment UI state, so they are
            // set on the main thread after the IO load.
            withContext(Dispatchers.Main) {
                dataStore = data
                preferenceManager.preferenceDataStore = data
                // SuspendTask kind 9 binds the screen: it inflates the preferences (prepare), gives the
                // preference map's entries their click listener (MedicineSettingsFragment: "color" opens the
                // colour dialog, Key2 kind 17), takes the row's values and launches ResumableTask kind 9 (the row's later changes reach the screen).
                @Suppress("UNCHECKED_CAST")
                (SuspendTask(this@BaseDataPreferenceFragment, key, null, 9) as suspend CoroutineScope.() -> Unit)(this)
                acceptData(data.entity)
                // The summaries show the row as loaded, then after each change (SuspendTask2 kind 5).
                data.rows.value = data.entity
                val summaries = SuspendTask2(this@BaseDataPreferenceFragment, 5)
                launch { data.rows.collect { summaries(it) } }
                startPostponedEnterTransition()
            }
        }
    }

    /**
     * screenState is ignored; each key must exist in the inflated hierarchy or the !! throws, and
     * a stored value that is absent shows as "?".
     */
    open fun updatePreferenceSummaries(screenState: Any?) {
        preferenceKeys.forEach {
            val preference = findPreference<Preference>(it)!!
            preference.summary = preferenceManager.preferenceDataStore?.getString(it, "?")
        }
    }

    /**
     * final, so subclasses change the wrapping only through getScopeContext, which defaults to
     * EmptyCoroutineContext.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        return decorateView(this, view, getScopeContext(), 2)
    }
}

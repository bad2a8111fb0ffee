package unnamed

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The view model that the medicine list, the overview and the statistics share with their
 * activity (their delegates take the activity's store): the tag filter ("TagFilter" of the app
 * bar actions). [state].tags holds the ids of the chosen tags; none chosen shows everything. The
 * choice is saved as decimal strings under "filterTags" in the default preferences and read back
 * when the view model is created (ScheduledAttributeHolder), so it is kept across a restart; a
 * deleted tag leaves the filter.
 * The activity's default factory creates it with its application and saved state.
 */
class SettingsViewModel(application: Application, handle: SavedStateHandle) : AndroidViewModel(application) {
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)

    /** The chosen tag ids (the tag filter dialog reads them, TaggedLambda kind 5). */
    @JvmField
    val tags = MutableStateFlow<Set<Int>?>(null)

    /** Reads the saved filter into [tags] and saves a new one (ScheduledAttributeHolder's tag filter role). */
    @JvmField
    val store = ScheduledAttributeHolder(
        ReminderState(null, null, preferences, LazySettings(MutableStateFlow(FilterSettings(preferences.getStringSet(KEY, emptySet())!!)))),
        tags,
    )

    @JvmField
    val state = TagFilterState.Values(tags)

    private val names = MutableStateFlow<Set<String>>(emptySet())

    /** The names of the chosen tags (reminder events carry their medicine's tag names). */
    @JvmField
    val filterNames: StateFlow<Set<String>> = names

    private var allTags: List<Tag> = emptyList()

    /** The filter as a selection among the tags (keys: tag ids), which SuspendTask kind 12 prunes. */
    @Suppress("UNCHECKED_CAST")
    private val selection = SelectionHolder(MutableStateFlow(emptyList<Tag>()), tags as MutableStateFlow<Set<Any?>?>,
        MutableStateFlow(false), java.util.function.Function { (it as Tag).id })

    init {
        val owner = application as? GeneratedComponentOwner
        val repository = (owner?.generatedComponent() as? ApplicationComponent)?.tagRepositoryProvider?.get() as? TagRepository
        if (repository != null) {
            viewModelScope.launch {
                repository.observeTags().collect { list ->
                    allTags = list
                    // The filter keeps only tags that still exist (SuspendTask kind 12); a change is saved.
                    val chosen = tags.value
                    @Suppress("UNCHECKED_CAST")
                    (SuspendTask(selection, null, 12) as suspend (List<Tag>) -> Unit)(list)
                    val kept = tags.value
                    if (chosen != null && kept != chosen) {
                        setFilterTags(kept ?: emptySet())
                    }
                    updateNames()
                }
            }
        }
    }

    /** The chosen tags (ActionHandler mode 18 toggles one and saves it through [store]). */
    fun getSelection(): Set<Int> = tags.value ?: emptySet()

    fun setSelection(tagIds: Set<Int>) {
        tags.value = tagIds
        updateNames()
    }

    /** Chooses the tags of the filter and saves the choice. */
    fun setFilterTags(tagIds: Set<Int>) {
        setSelection(tagIds)
        store.saveFilterTags(tagIds)
    }

    /** Whether the lists show the medicine: no filter, or one of its tags is chosen. */
    fun showsMedicine(medicine: FullMedicine): Boolean {
        val chosen = tags.value
        return chosen.isNullOrEmpty() || medicine.tags.any { it.id in chosen }
    }

    /** Whether the overview shows the event: no filter, or one of its tags is chosen. */
    fun showsEvent(event: ReminderEvent): Boolean {
        if (tags.value.isNullOrEmpty()) {
            return true
        }
        val chosen = names.value
        return event.tags.any { it in chosen }
    }

    private fun updateNames() {
        val chosen = tags.value ?: emptySet()
        names.value = allTags.filter { it.id in chosen }.mapNotNull { it.name }.toSet()
    }

    companion object {
        const val KEY = "filterTags"
    }
}

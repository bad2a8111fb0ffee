package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.Flow

/**
 * The tag filter dialog's view model (TaggedLambda kind 5): every tag, as the tags table changes.
 * Made by the fragment's default factory with the application of the creation extras.
 */
class FilterViewModel(application: Application, handle: SavedStateHandle) : AndroidViewModel(application) {
    @JvmField
    val allTags: Flow<List<Tag>> =
        (((application as GeneratedComponentOwner).generatedComponent() as ApplicationComponent).tagRepositoryProvider.get() as TagRepository).observeTags()
}

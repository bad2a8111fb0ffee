package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.Flow

/** The tag filter dialog's view model (TaggedLambda kind 5): every tag, as the tags table changes. */
class FilterViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val allTags: Flow<List<Tag>> =
        (((application as GeneratedComponentOwner).generatedComponent() as ApplicationComponent).tagRepositoryProvider.get() as TagRepository).observeTags()
}

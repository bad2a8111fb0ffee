package unnamed

import kotlinx.coroutines.launch

/**
 * The name entered in the "Add tag" dialog (AddTagClickListener): a new tag of that name (an
 * existing tag of the same name is reused). An empty name, or one of blanks only, adds nothing.
 */
class TagInputCallback(private val fragment: TagsFragment, private val kind: Byte) : (String) -> Unit {
    override fun invoke(text: String) {
        val name = text.trim()
        if (name.isEmpty()) {
            return
        }
        val repository = fragment.tagRepository
        repository.scope.launch { repository.findOrCreate(Tag(name, 0)) }
    }
}

package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * What the tag filter dialog (TagsDialog) shows, as TaggedLambda kind 5 puts it together: the
 * dialog's view model with every tag ([filterViewModel]), the chosen tag ids of the activity's
 * filter ([tags], SettingsViewModel) and the rows' adapter, whose rows SuspendTask2 kind 8 checks
 * by the chosen ids.
 */
class TagsDialogState {
    lateinit var filterViewModel: FilterViewModel

    lateinit var tags: StateFlow<Set<Int>?>

    lateinit var adapter: TagListAdapter

    /** The activity's filter, which the rows' check boxes change (TaggedHandler kind 8). */
    lateinit var filter: SettingsViewModel
}

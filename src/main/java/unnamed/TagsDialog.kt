package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torterix.medtimer.R
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The tag filter (TagsFragmentFactory.showFilter, what TaggedLambda kind 5 opens): every tag with
 * a check box; the checked tags are the filter of the activity's SettingsViewModel, which the
 * medicine list and the overview read. No tag checked: no filter.
 */
class TagsDialog : DialogFragment() {
    private lateinit var filter: SettingsViewModel

    private val adapter = TagListAdapter({ change ->
        // A tag checked or unchecked is toggled in the filter, which is saved (ActionHandler mode 18).
        if ((change.step.id in filter.getSelection()) != change.checked) {
            ActionHandler(1, filter, SettingsViewModel::class.java, "toggleTag", "toggleTag(I)V", 0, 18.toByte()).invoke(change.step.id)
        }
    }, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filter = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]
        val app = (requireContext().applicationContext as GeneratedComponentOwner).generatedComponent() as ApplicationComponent
        val repository = app.tagRepositoryProvider.get() as TagRepository
        lifecycleScope.launch {
            combine(repository.observeTags(), filter.state.tags) { tags, chosen ->
                tags.map { ReminderChange(it, chosen != null && it.id in chosen) }
            }.collect { adapter.submitList(it) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        return MaterialAlertDialogBuilder(context).setTitle(R.string.tag_filter).setView(list)
            .setPositiveButton(R.string.ok, null).create()
    }
}

package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torterix.medtimer.R
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The tags of one medicine (argument "medicineId"), opened by TagsFragmentFactory.showTags: every
 * tag with a check box that sets it on the medicine or takes it off (TagDeleteLambda kind 0), a
 * delete button that asks first (kind 1), "Add tag" (AddTagClickListener) and OK, which closes
 * it. The rows follow the Tag and MedicineToTag tables.
 */
class TagsFragment : DialogFragment() {
    /** The medicine whose tags are shown. */
    @JvmField
    var ownerId = 0

    lateinit var tagRepository: TagRepository

    /** The fragment that opened the dialog (the confirm questions use its context). */
    @JvmField
    var host: Fragment? = null

    @JvmField
    val adapter = TagListAdapter(TagDeleteLambda(this, 0), TagDeleteLambda(this, 1))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = parentFragment ?: this
        ownerId = requireArguments().getInt(MEDICINE_ID)
        val app = (context.applicationContext as GeneratedComponentOwner).generatedComponent() as ApplicationComponent
        tagRepository = app.tagRepositoryProvider.get() as TagRepository
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The rows: every tag, checked when the medicine has it (ScheduledAttributeHolder.publishItems).
        val rows = ScheduledAttributeHolder(TagDeleteLambda(this, 2))
        val app = (requireContext().applicationContext as GeneratedComponentOwner).generatedComponent() as ApplicationComponent
        val medicines = (app.eventSourceProvider.get() as EventSource).medicinesFlow()
        lifecycleScope.launch {
            combine(tagRepository.observeTags(), medicines) { tags, all -> tags to all.firstOrNull { it.medicine.medicineId == ownerId } }
                .collect { (tags, medicine) ->
                    rows.secondary = tags
                    rows.tertiary = medicine
                    rows.publishItems()
                }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        val add = Button(context)
        add.setText(R.string.add_tag)
        add.setOnClickListener(AddTagClickListener(this, 1))
        val close = Button(context)
        close.setText(R.string.ok)
        close.setOnClickListener(AddTagClickListener(this, 0))
        val buttons = LinearLayout(context)
        buttons.addView(add)
        buttons.addView(close)
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        content.addView(buttons)
        return MaterialAlertDialogBuilder(context).setTitle(R.string.tags).setView(content).create()
    }

    companion object {
        const val MEDICINE_ID = "medicineId"
    }
}

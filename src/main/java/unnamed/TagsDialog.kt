package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torterix.medtimer.R

/**
 * The tag filter, as TaggedLambda kind 5 puts it together and shows it (TagsFragmentFactory.showFilter):
 * every tag with a check box, the rows of [state]'s adapter (TaggedCoroutine kind 16 and SuspendTask2
 * kind 8: checked when chosen); a check box toggles the tag in the activity's SettingsViewModel,
 * which the medicine list and the overview read (TaggedHandler kind 8). No tag checked: no filter.
 */
class TagsDialog(private val state: TagsDialogState? = null) : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system without its state: closed; the app bar opens it anew.
        if (state == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = state?.adapter
        return MaterialAlertDialogBuilder(context).setTitle(R.string.tag_filter).setView(list)
            .setPositiveButton(R.string.ok, null).create()
    }
}

/*
 * Builds each tags-list row in code as a horizontal line of a check box and a delete button, binds
 * a ReminderChange to it, and diffs submitted lists by tag id. Toggles and deletes go to the
 * callbacks given at construction; without a delete callback, the button is hidden.
 */
package unnamed

import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torterix.medtimer.R

/**
 * The rows of a tags list: a check box with the tag's name (checking it hands the row with its new
 * state to onToggle) and, where onDelete (TagDeleteLambda) is given, a delete button that hands the
 * row to onDelete (TaggedClickListener kind 2).
 */
class TagListAdapter(
    private val onToggle: (ReminderChange) -> Any?,
    private val onDelete: ((ReminderChange) -> Any?)?
) : ListAdapter<ReminderChange, TagListAdapter.Holder>(Diff) {

    class Holder(val row: LinearLayout, val check: CheckBox, val delete: ImageButton) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val check = CheckBox(context)
        /**
         * Width 0 with weight 1 lets the check box fill the space the delete button leaves.
         */
        row.addView(check, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val delete = ImageButton(context)
        delete.setImageResource(android.R.drawable.ic_menu_delete)
        delete.contentDescription = context.getString(R.string.delete)
        row.addView(delete)
        return Holder(row, check, delete)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        // The old listener is cleared before the checked state is set, so a recycled row doesn't
        // report that programmatic change as a user toggle.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.text = item.step.name
        holder.check.isChecked = item.checked
        // Hands on a new ReminderChange with the same step and the new state; the bound item is
        // left unchanged, so the row reflects the toggle only once a new list is submitted.
        holder.check.setOnCheckedChangeListener { _, checked -> onToggle(ReminderChange(item.step, checked)) }
        if (onDelete != null) {
            holder.delete.visibility = android.view.View.VISIBLE
            holder.delete.setOnClickListener(TaggedClickListener(onDelete, item, 2))
        } else {
            holder.delete.visibility = android.view.View.GONE
        }
    }

    private object Diff : DiffUtil.ItemCallback<ReminderChange>() {
        /**
         * Rows match by tag id, so a tag whose name or checked state changed is updated in place
         * rather than removed and re-added.
         */
        override fun areItemsTheSame(oldItem: ReminderChange, newItem: ReminderChange) = oldItem.step.id == newItem.step.id
        override fun areContentsTheSame(oldItem: ReminderChange, newItem: ReminderChange) = oldItem == newItem
    }
}

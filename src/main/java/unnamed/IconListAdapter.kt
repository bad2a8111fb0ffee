/*
 * Shows the fragment's cached list as icon cells and category header rows. Item count, ids, view
 * types and binding each read fragment.listState?.cache again on every call, so a null state shows
 * an empty list. An icon's drawable falls back to the fragment's unavailable drawable when
 * missing.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torterix.medtimer.R

class IconListAdapter(val fragment: IconDialogFragment) : ItemAdapter() {

    init {
        // Stable ids let RecyclerView match rows across changes by getItemId, not by position.
        setHasStableIds(true)
    }

    override fun getItemCount() = fragment.listState?.cache?.size ?: 0

    /**
     * A missing state or entry yields id 0L.
     */
    override fun getItemId(position: Int) = fragment.listState?.cache?.get(position)?.id ?: 0L

    /**
     * A null entry falls into type 0, the icon layout; any entry that is not an IconItem gets
     * header type 1.
     */
    override fun getItemViewType(position: Int): Int = when (fragment.listState?.cache?.get(position)) {
        null -> 0
        is IconItem -> 0
        else -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> IconViewHolder(this, inflater.inflate(R.layout.icd_item_icon, parent, false))
            1 -> HeaderViewHolder(this, inflater.inflate(R.layout.icd_item_header, parent, false))
            2 -> HeaderViewHolder(
                this,
                inflater.inflate(R.layout.icd_item_sticky_header, parent, false)
            )
            else -> ErrorLog.fail("Unknown view type.")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val state = fragment.listState ?: return
        when (holder) {
            is IconViewHolder -> {
                // The cast holds because only type 0 creates an IconViewHolder, and type 0 is
                // chosen for IconItem entries.
                val item = state.cache[position] as IconItem
                val icon = item.source
                val checked = item.active
                // mutate() gives this row its own drawable state, so setting alpha here does not
                // change other users of the same drawable.
                val drawable = (icon.drawable()
                    ?: holder.adapter.fragment.unavailableIconDrawable).mutate()

                with(holder.iconView) {
                    setImageDrawable(drawable)
                    this.isChecked = checked
                    // Icons without their own drawable are shown dimmed.
                    alpha = if (icon.drawable() != null) 1F else 0.3F
                }
            }
            is HeaderViewHolder -> {
                val header = state.cache[position] as HeaderItem
                val category = header.category
                val context = holder.adapter.fragment.requireContext()
                // A nameRes of 0 means no string resource, so the plain category name is shown.
                holder.textView.text = if (category.nameRes != 0) {
                    context.getString(category.nameRes)
                } else {
                    category.name
                }
            }
        }
    }
}

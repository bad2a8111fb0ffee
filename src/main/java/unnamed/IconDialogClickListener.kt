/*
 * Turns a click into one of four dialog actions, picked by the byte code it was built with:
 * clearing the search, cancelling, cancelling progress, or clearing the icon selection. Each
 * action goes through the dialog's presenter and does nothing if there is no presenter.
 */
package unnamed

import android.view.View

class IconDialogClickListener(
    private val dialog: IconDialogFragment,
    private val clickListener: Byte
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickListener.toInt()) {
            // Code 0 searches with an empty query, empties the field and hides its clear button.
            0 -> {
                val presenter = dialog.presenter ?: return
                presenter.search("")
                presenter.dialog?.searchEdt?.setText("")
                presenter.dialog?.setSearchClearBtnVisible(false)
            }
            1 -> dialog.presenter?.onCancelBtnClicked()
            2 -> {
                val presenter = dialog.presenter ?: return
                val view = presenter.dialog ?: return
                // Fails if the progress handler was never initialized.
                view.progressHandler
                view.cancelProgress()
                view.showProgress(false, false)
            }
            else -> {
                val presenter = dialog.presenter ?: return
                for (id in presenter.selectedIds) {
                    val pos = presenter.findItemPos(id)
                    if (pos != -1) {
                        (presenter.items[pos] as IconItem).selected = false
                        presenter.dialog?.notifyItemChanged(pos)
                    }
                }
                // The ids are dropped only after the loop, so every selected item is unmarked
                // first.
                presenter.selectedIds.clear()
                presenter.dialog?.setClearSelectionBtnVisible(false)
                presenter.dialog?.selectBtn?.isEnabled = false
            }
        }
    }
}

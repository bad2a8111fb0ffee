/*
 * Runs one of three deferred UI jobs on a target chosen by actionType: capping a sheet's height,
 * re-laying out a text field, or flushing queued keyboard requests. As a Runnable it is meant to
 * be posted, so the work happens after the current layout or input pass, once sizes and focus are
 * settled. The keyboard branch reads and clears the ImeRequest's shared queue and pending
 * runnable, so each run consumes everything queued before it.
 */
package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputLayout

class DeferredViewAction(val target: Any?, val actionType: Byte) : Runnable {
    override fun run() {
        when (actionType.toInt()) {
            0 -> {
                val sheetFragment = target as SheetFragment
                // Skipped once the fragment is detached, because requireView and resources need an
                // attached fragment.
                if (sheetFragment.isAdded) {
                    val root = sheetFragment.requireView()
                    // The sheet may take at most 80% of the screen height
                    val desired = (sheetFragment.resources.displayMetrics.heightPixels * 0.8f).toInt()
                    if (root.height > desired) {
                        // Only the list shrinks, and the other content keeps its height. Example:
                        // heightPixels 2000 gives desired 1600; a root of 1900 holding a 1500 list
                        // leaves 400 for the rest, so the list gets 1200.
                        val desiredInner = desired - (root.height - sheetFragment.recyclerView.height)
                        if (sheetFragment.recyclerView.height != desiredInner) {
                            val params = sheetFragment.recyclerView.layoutParams
                                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                            params.height = desiredInner
                            sheetFragment.recyclerView.layoutParams = params
                        }
                    }
                    // The dialog is set to full width with wrapped height (-1 and -2), even when
                    // no cap was needed.
                    sheetFragment.requireSheetDialog().window!!.setLayout(-1, -2)
                }
            }
            // Type 1 only schedules a new layout pass and changes no sizes itself.
            1 -> {
                (target as TextInputLayout).l.requestLayout()
            }
            else -> {
                val request = target as ImeRequest
                val adapter = request.adapter
                // Clearing pendingRunnable first lets requests made after this point post a fresh
                // runnable.
                request.pendingRunnable = null
                val queue = request.pendingActions
                val view = request.view
                val unknownKeyboard = !view.isFocused &&
                    view.rootView.findFocus()?.onCheckIsTextEditor() ?: false
                if (!unknownKeyboard) {
                    var restartAdapter: Boolean? = null
                    var restartView: Boolean? = null
                    var index = 0
                    // Later actions override earlier ones, and after ResetKeyboard a show or hide
                    // no longer changes the outcome. Example: Hide, ResetKeyboard, Show ends with
                    // restartView false, so the keyboard is hidden and input is then restarted.
                    while (index < queue.size) {
                        val action = queue.items[index] as ImeAction
                        when (action) {
                            ImeAction.ResetAdapter -> {
                                restartAdapter = true
                                restartView = restartAdapter
                            }
                            ImeAction.ResetKeyboard -> {
                                restartAdapter = false
                                restartView = restartAdapter
                            }
                            ImeAction.ShowKeyboard,
                            ImeAction.HideKeyboard -> {
                                if (restartAdapter != false) {
                                    restartView = action == ImeAction.ShowKeyboard
                                }
                            }
                        }
                        index++
                    }
                    queue.clear()
                    // A ResetAdapter outcome restarts input before the show or hide, while a
                    // ResetKeyboard outcome restarts it afterwards.
                    if (restartAdapter == true) {
                        ((adapter.inputMethodManager as LazyValue<*>).value as InputMethodManager).restartInput(adapter.view as View)
                    }
                    if (restartView != null) {
                        if (restartView) {
                            ((adapter.keyboardController as FieldHolder).delegate as FieldHolder).show()
                        } else {
                            ((adapter.keyboardController as FieldHolder).delegate as FieldHolder).hide()
                        }
                    }
                    if (restartAdapter == false) {
                        ((adapter.inputMethodManager as LazyValue<*>).value as InputMethodManager).restartInput(adapter.view as View)
                    }
                } else {
                    queue.clear()
                }
            }
        }
    }
}

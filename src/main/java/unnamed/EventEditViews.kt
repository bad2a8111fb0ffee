package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButtonToggleGroup
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The views of the older edit-event screen (seven text fields and the taken / skipped toggle) as
 * SuspendTask kind 18 and EditEventFieldUpdate bind them, and the edited entry whose status the toggle
 * sets (ButtonCheckListener kind 0). The built edit-event dialog is EditEventDialog (four fields, no
 * toggle); nothing opens this screen.
 */
class EventEditViews : Fragment() {
    @JvmField var editEventRemindedTimestamp: EditText? = null
    @JvmField var editEventRemindedDate: EditText? = null
    @JvmField var editEventTakenTimestamp: EditText? = null
    @JvmField var editEventTakenDate: EditText? = null
    @JvmField var editEventName: EditText? = null
    @JvmField var editEventAmount: EditText? = null
    @JvmField var editEventNotes: EditText? = null
    @JvmField var editEventToggleGroup: MaterialButtonToggleGroup? = null

    private val model = EventEditModel()

    private val entry = EventEditEntry(DoseStatus.RAISED)

    fun getViewModel(): EventEditModel = model

    fun getEntry(): EventEditEntry = entry
}

/** The edited event's status. */
class EventEditEntry(@JvmField var status: DoseStatus)

/** The texts of the taken time and date of the older edit-event screen. */
class EventEditModel {
    @JvmField val takenTimestampFlow = MutableStateFlow("")
    @JvmField val takenDateFlow = MutableStateFlow("")
}

/** The text of a field of [EventEditViews] (2: taken time, 3: taken date). */
class EditFieldHelper(private val views: EventEditViews, private val field: Byte) : () -> String {
    override fun invoke(): String =
        (if (field.toInt() == 2) views.editEventTakenTimestamp else views.editEventTakenDate)?.text?.toString() ?: ""
}

/** Stores a text of a field of [EventEditViews] in its view model (2: taken time, 3: taken date). */
class EditFieldListener(private val views: EventEditViews, private val field: Byte) : (String) -> Unit {
    override fun invoke(text: String) {
        val flow = if (field.toInt() == 2) views.getViewModel().takenTimestampFlow else views.getViewModel().takenDateFlow
        flow.value = text
    }
}

/** Leaving a field stores its text (the helper reads it, the listener stores it). */
class FocusChangeHandler(private val helper: EditFieldHelper, private val listener: EditFieldListener) : View.OnFocusChangeListener {
    constructor(helper: EditFieldHelper, views: EventEditViews, listener: EditFieldListener) : this(helper, listener)
    constructor(views: EventEditViews, helper: EditFieldHelper, listener: EditFieldListener) : this(helper, listener)

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) listener(helper())
    }
}

/** Each edit of a field stores its text. */
class TextChangeHandler(
    @Suppress("UNUSED_PARAMETER") views: EventEditViews,
    private val helper: EditFieldHelper,
    private val listener: EditFieldListener,
    private val kind: Byte,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        listener(helper())
    }
}

package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.torterix.medtimer.databinding.FragmentEditEventBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Edits a past reminder event (ActionHandler modes 16 and 19: a processed event tapped in the
 * overview or the statistics; argument "reminder_event_id"): its amount, name and reminded date and
 * time (FragmentEditEventBinding's fields). OK stores the changed event; the fragment result
 * [RESULT_KEY] tells the overview to reload its day.
 */
class EditEventDialog : DialogFragment() {
    private var event: ReminderEvent? = null
    private lateinit var binding: FragmentEditEventBinding

    private val app: ApplicationComponent
        get() = (requireContext().applicationContext as GeneratedComponentOwner).generatedComponent() as ApplicationComponent

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = FragmentEditEventBinding.inflate(layoutInflater)
        val events = app.eventSchedulerProvider.get() as EventScheduler
        // ResumableTask kind 2 loads the event into the editor.
        val editor = ReminderEventEditor(events, requireArguments().getInt("reminder_event_id"))
        lifecycleScope.launch {
            withContext(Dispatchers.IO, ResumableTask(editor, null, 2) as suspend CoroutineScope.() -> Unit)
            show(editor)
        }
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok) { _, _ -> save(events) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    private fun show(editor: ReminderEventEditor) {
        event = editor.reminderEvent
        val minutes = editor.remindedMinutesState.value
        binding.editEventAmount.setText(editor.detailState.value)
        binding.editEventName.setText(editor.titleState.value)
        binding.editEventRemindedDate.setText(editor.remindedDateState.value?.format(DATE))
        binding.editEventRemindedTimestamp.setText(LocalTime.of(minutes / 60, minutes % 60).format(TIME))
    }

    /** Stores the event with the entered amount, name and reminded time (a date or time that doesn't parse keeps the old one). */
    private fun save(events: EventScheduler) {
        val old = event ?: return
        val reminded = old.remindedTimestamp.atZone(ZoneId.systemDefault())
        val date = runCatching { LocalDate.parse(binding.editEventRemindedDate.text.toString().trim(), DATE) }.getOrDefault(reminded.toLocalDate())
        val time = runCatching { LocalTime.parse(binding.editEventRemindedTimestamp.text.toString().trim(), TIME) }.getOrDefault(reminded.toLocalTime())
        // Bits kept: all but medicineName (4), amount (8) and remindedTimestamp (512).
        val changed = ReminderEvent.copy(old, 0, 0, binding.editEventName.text.toString().trim(), binding.editEventAmount.text.toString().trim(),
            0, false, 0, null, null, date.atTime(time).atZone(ZoneId.systemDefault()).toInstant(), null, 0, null, false, 0.0, 0.0, null,
            0x1fffff and (4 or 8 or 512).inv())
        val manager = parentFragmentManager
        // The dialog closes now; the save runs in the app's scope and then tells the overview.
        (app.coroutineScopeProvider.get() as CoroutineScope).launch {
            events.save(changed)
            withContext(Dispatchers.Main) { if (!manager.isDestroyed) manager.setFragmentResult(RESULT_KEY, Bundle()) }
        }
    }

    companion object {
        const val RESULT_KEY = "EditEventDialog"
        private val DATE = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
        private val TIME = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
    }
}

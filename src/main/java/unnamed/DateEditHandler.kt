package unnamed

import androidx.fragment.app.FragmentManager
import androidx.preference.Preference
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Edits a date preference (the cycle start date): a date picker starting at the stored date; the
 * chosen date goes to the preference's data store as an ISO date and shows as its summary.
 */
class DateEditHandler {
    fun editDate(fragmentManager: FragmentManager, preference: Preference) {
        val store = preference.preferenceDataStore
        val stored = store?.getString(preference.key, null)?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        val start = (stored ?: LocalDate.now()).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        val picker = MaterialDatePicker.Builder.datePicker().setSelection(start).build()
        picker.addOnPositiveButtonClickListener { selection ->
            val date = Instant.ofEpochMilli(selection).atZone(ZoneOffset.UTC).toLocalDate()
            store?.putString(preference.key, date.toString())
            preference.summary = date.toString()
        }
        picker.show(fragmentManager, "date")
    }
}

/*
 * One suspend callback whose kind byte chooses how the received value is used and what type the
 * target is cast to. Target and kind are fixed at construction, so an instance only ever takes one
 * branch, and a target or value of another type makes its cast throw.
 */
package unnamed

import android.os.Build
import android.view.View
import androidx.preference.Preference
import com.torterix.medtimer.R
import com.torterix.medtimer.feature.reminders.ReminderSchedulerService
import com.torterix.medtimer.feature.ui.preferences.WeekendModePreferencesFragment
import com.torterix.medtimer.feature.ui.statistics.CalendarFragment
import java.time.LocalDate
import java.time.YearMonth
import java.util.UUID
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import com.torterix.medtimer.MainActivity

class SuspendTask2(
    val target: Any,
    val kind: Byte,
) : suspend (Any?) -> Any? {

    /**
     * Copies the medicine's fields into the form, then builds unit labels and sorted reminder
     * rows; a null medicine keeps the defaults set above and only marks the form loaded.
     */
    suspend fun updateUiState(medicine: FullMedicine?): Any? {
        val viewModel = target as DoseRefresher
        val uiState = viewModel.form
        uiState.medicineId.value = medicine?.medicine?.medicineId
        uiState.amount.doubleValue = medicine?.medicine?.amount ?: 0.0
        uiState.tracked.value = medicine?.isStockManagementActive() ?: false
        uiState.nameState.value = medicine?.medicine?.medicineName ?: ""
        uiState.notesState.value = medicine?.medicine?.notes ?: ""
        if (medicine == null) {
            uiState.loaded.value = true
            return Unit
        }

        // Maps each reminder id to its description, which is looked up below with "?" when
        // missing.
        val reminderTexts =
            medicine.reminders.associate {
                it.id to viewModel.reminderDescriber.describe(it, medicine)
            }

        val reminders = medicine.reminders

        // Only active reminders that are not stock or expiry alerts give amounts whose units are
        // summarized.
        val units =
            DoseParser.summarize(
                reminders.filter { it.active && !it.isStockOrExpiryAlert() }.map { it.amount },
            ).values

        uiState.units.value =
            units.map {
                var unit = it as String
                // A blank unit is shown as the no-unit string instead.
                if (unit.isBlank()) {
                    unit = viewModel.context.getString(R.string.pk_no_unit)
                }
                unit
            }.toStableList()

        val sortedReminders = reminders.sortedWith(ReminderComparator(viewModel.reminderSorter, reminders))
        uiState.reminders.value =
            sortedReminders.map { reminder ->
                val timeInMinutes = reminder.time.minutes
                // Linked reminders show their minutes as a delay in hours and minutes, so 90 gives
                // "1:30"; others go through the time formatter as a clock time.
                ReminderItem(
                    reminder.id,
                    reminder.isTimeBased(),
                    if (reminder.getType() != ReminderType.LINKED) R.string.time else R.string.delay,
                    if (reminder.getType() == ReminderType.LINKED) R.string.linked_reminder_delay else null,
                    timeInMinutes,
                    if (reminder.getType() == ReminderType.LINKED) {
                        "%d:%02d".format(timeInMinutes / 60, timeInMinutes % 60)
                    } else {
                        viewModel.timeFormatter.minutesToTimeString(timeInMinutes)
                    },
                    reminder.amount,
                    reminder.getType(),
                    reminderTexts[reminder.id] ?: "?",
                )
            }.toStableList()
        uiState.loaded.value = true
        return Unit
    }

    override suspend fun invoke(value: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val app = target as MainActivity
                // The alarm subscription only runs on API level 34 and above.
                if (Build.VERSION.SDK_INT >= 34) {
                    subscribeToAlarm(app.hostActivity(), app.rootView as View)
                }
            }
            1 -> {
                val months = value as Map<LocalDate, List<CalendarDayEvent>>
                val f2 = target as CalendarFragment
                f2.dayEvents = months
                f2.calendarView.notifyCalendarChanged()
                f2.refreshSelection()
                f2.dayEventsView.invalidate()
            }
            2 -> return updateUiState(value as FullMedicine?)
            3 -> {
                val app = target as ReminderHolder
                // A null value is sent as the NULL_MARKER, so the channel never receives null.
                app.channel.send(value ?: supportedColorKeys.NULL_MARKER)
            }
            4 -> {
                val f1 = target as Ref.ObjectRef<Any?>
                // The value is stored in the shared reference before the throw, so it remains
                // readable after Throwing leaves this call.
                f1.element = value
                throw Throwing(this)
            }
            5 -> {
                val f1 = target as BaseDataPreferenceFragment
                // A null value leaves the fragment untouched, including its postponed transition
                // and store state.
                if (value != null) {
                    f1.dataStore.applyData(value)
                    f1.updatePreferenceSummaries(value)
                    f1.startPostponedEnterTransition()
                    f1.preferenceStore.setIdle()
                }
            }
            6 -> {
                val value = (value as Number).toFloat()
                (target as ProgressHolder).progress.floatValue = value
            }
            7 -> {
                val service = target as ReminderSchedulerService
                // The three calls run in order in a new coroutine on the application scope, so
                // invoke returns without waiting for them.
                service.applicationScope.launch {
                    service.getPosTimes.invoke()
                    service.doses.invoke()
                    service.getRecent.invoke()
                }
            }
            8 -> {
                val rows = value as List<Tag>
                val vm = target as TagsDialogState
                vm.adapter.submitList(
                    rows.map {
                        // Each tag row is marked selected when its id is in the current set; a
                        // null set counts as empty.
                        ReminderChange(it, (vm.tags.value ?: emptySet<Int>()).contains(it.id))
                    },
                )
            }
            else -> {
                // Any kind outside zero to eight lands here and expects a SettingsState.
                val state = value as SettingsState
                val p = target as WeekendModePreferencesFragment
                p.settings = state
                p.preferenceManager.preferenceScreen.findPreference<Preference>("weekend_start_time")
                    ?.setSummary(p.timeFormatter.minutesToTimeString(state.weekendStartTime))
                p.preferenceManager.preferenceScreen.findPreference<Preference>("weekend_time")
                    ?.setSummary(p.timeFormatter.minutesToTimeString(state.weekendTime))
            }
        }
        // Each branch ends here with Unit except kind two, which returns the form update's result,
        // and kind four, which throws.
        return Unit
    }
}

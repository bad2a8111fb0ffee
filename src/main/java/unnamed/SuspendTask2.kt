package unnamed

import android.os.Build
import android.view.View
import androidx.preference.Preference
import com.torterix.medtimer.R
import com.torterix.medtimer.feature.reminders.ReminderSchedulerService
import com.torterix.medtimer.feature.ui.preferences.WeekendModePreferencesFragment
import com.torterix.medtimer.feature.ui.statistics.CalendarFragment
import java.time.YearMonth
import java.util.UUID
import kotlinx.coroutines.launch

class SuspendTask2(
    val target: Any,
    val kind: Byte,
) : FlowCollector2 {

    suspend fun updateUiState(medicine: Medicine?): Any? {
        val viewModel = target as MedicineViewModel
        val uiState = viewModel.uiState
        uiState.medicineId.value = medicine?.medicineId
        uiState.amount.doubleValue = medicine?.amount ?: 0.0
        uiState.tracked.value = medicine?.isTracked() ?: false
        uiState.summary.value = if (medicine != null) medicineSummary(medicine) else ""
        uiState.name.value = medicine?.name ?: ""
        uiState.notes.value = medicine?.notes
        // With no medicine, only the basic fields are reset; units, quantity and reminders keep
        // their previous values.
        if (medicine == null) {
            uiState.loaded.value = true
            return Unit
        }

        val reminderTexts =
            medicine.reminders.associate {
                it.id to viewModel.reminderDescriber.describe(it, medicine)
            }

        val reminders = medicine.reminders
        uiState.quantity.intValue = medicine.quantity
        uiState.customValue.value = if (medicine.customValueEnabled) medicine.customValue else null

        // Units come only from active reminders that are not suppressed.
        val units =
            AmountParser.parseAll(
                reminders.filter { it.active && !it.isSuppressed() }.map { it.amount },
            ).units

        // The unit choice needs either tracking or a valid range, and more than one unit
        uiState.showUnitChoice.value =
            if (!medicine.isTracked()) {
                // A range counts only when both ends are above zero.
                val range =
                    if (medicine.rangeStart > 0.0 && medicine.rangeEnd > 0.0) {
                        ValueRange(medicine.rangeStart, medicine.rangeEnd)
                    } else {
                        null
                    }
                range != null && units.size > 1
            } else {
                units.size > 1
            }

        uiState.units.value =
            units.map {
                var unit = it.unit
                if (unit.isBlank()) {
                    // A blank unit is shown as a localized placeholder text.
                    unit = viewModel.context.getString(R.string.pk_no_unit)
                }
                unit
            }.toStableList()

        val sortedReminders = reminders.sortedWith(ReminderComparator(viewModel.reminderSorter, reminders))
        uiState.reminders.value =
            sortedReminders.map { reminder ->
                val timeInMinutes = reminder.timing.timeInMinutes
                // Linked reminders show a delay as h:mm, so 90 minutes gives "1:30"; others show a
                // time of day.
                ReminderItem(
                    reminder.id,
                    reminder.isHighlighted(),
                    if (reminder.reminderType() != ReminderType.LINKED) R.string.time else R.string.delay,
                    if (reminder.reminderType() == ReminderType.LINKED) R.string.linked_reminder_delay else null,
                    timeInMinutes,
                    if (reminder.reminderType() == ReminderType.LINKED) {
                        "%d:%02d".format(timeInMinutes / 60, timeInMinutes % 60)
                    } else {
                        viewModel.timeFormatter.formatTimeOfDay(timeInMinutes)
                    },
                    reminder.amount,
                    reminder.reminderType(),
                    reminderTexts[reminder.id] ?: "?",
                )
            }.toStableList()
        uiState.loaded.value = true
        return Unit
    }

    /**
     * Each kind casts target and value to one fixed type; a mismatch throws ClassCastException.
     * Only kind 2 returns something other than Unit.
     */
    override suspend fun invoke(value: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val app = target as ReminderSettingsHolder
                // The alarm subscription runs only on API level 34 or higher.
                if (Build.VERSION.SDK_INT >= 34) {
                    subscribeToAlarm(app.hostActivity(), app.rootView as View)
                }
            }
            1 -> {
                val months = value as Map<YearMonth, UUID>
                val f2 = target as CalendarFragment
                f2.calendarData = months
                f2.calendarView.s0()
                f2.refreshDetails()
                f2.detailsView.update()
            }
            2 -> return updateUiState(value as Medicine?)
            3 -> {
                val app = target as ReminderHolder
                // A null value is sent as NULL_MARKER, never as null.
                app.channel.send(value ?: supportedColorKeys.NULL_MARKER)
            }
            4 -> {
                val f1 = target as SelectionRef
                f1.result = value
                // The value is stored before Throwing is raised, so it is readable once the
                // exception is caught.
                throw Throwing(this)
            }
            5 -> {
                val f1 = target as BaseDataPreferenceFragment
                // A null value is ignored: no data applied and the postponed transition is not
                // started.
                if (value != null) {
                    f1.dataStore.applyData(value)
                    f1.updatePreferenceSummaries(value)
                    f1.startPostponedEnterTransition()
                    f1.preferenceStore.notifyDataLoaded()
                }
            }
            6 -> {
                val value = (value as Number).toFloat()
                (target as ProgressHolder).progress.floatValue = value
            }
            7 -> {
                val service = target as ReminderSchedulerService
                // The three loads run one after another in a single coroutine, in this order.
                service.applicationScope.launch {
                    service.getPosTimes.invoke()
                    service.doses.invoke()
                    service.getRecent.invoke()
                }
            }
            8 -> {
                val rows = value as List<ReminderTime>
                val vm = target as ReminderEditor
                vm.items.submit(
                    rows.map {
                        // selection.current must be a Set; each row is checked when its reminderId
                        // is in it.
                        ReminderChecked(it, (vm.selection.current as Set<*>).contains(it.reminderId))
                    },
                )
            }
            else -> {
                // Any kind not listed above is treated as a weekend settings update.
                val state = value as SettingsState
                val p = target as WeekendModePreferencesFragment
                p.settings = state
                p.preferenceManager.preferenceScreen.findPreference<Preference>("weekend_start_time")
                    ?.z(p.timeFormatter.minutesToTimeString(state.weekendStartTime))
                p.preferenceManager.preferenceScreen.findPreference<Preference>("weekend_time")
                    ?.z(p.timeFormatter.minutesToTimeString(state.weekendTime))
            }
        }
        return Unit
    }
}

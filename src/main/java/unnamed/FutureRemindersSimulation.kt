package unnamed

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/*
 * The parts of the future-reminders simulation (FutureRemindersRepository.runSimulation) that the
 * first commit names but does not hold. The simulator itself is NotificationScheduler's
 * (medicines, slots, settingsReader, settings) constructor (FutureRemindersRepository imports it
 * as ReminderSimulator): its medicines by id (factory), the dose history (provider, a
 * SliderAnimator), the simulated clock (nextRun = end of the simulated day, currentDate, settings
 * = its ClockProvider).
 */

/** One simulated dose: the dose and the medicine's stock before and after it. */
data class SimulatedDose(val next: NextDose, val stockBefore: Double, val stockAfter: Double)

/** The next dose of a medicine: the reminder (schedule) and its time. */
data class NextDose(val medicine: FullMedicine, val schedule: Reminder, val time: Instant)

/** A dose in the simulation's history: the reminder it belongs to, its status and times. */
data class DoseEvent(
    val scheduleId: Int = 0,
    val status: DoseStatus = DoseStatus.RAISED,
    val plannedTime: Instant = Instant.EPOCH,
    val takenTime: Instant? = null,
) {
    val time: Instant get() = plannedTime

    /** The reminder event that the reminders' calculators read. */
    fun toReminderEvent(): ReminderEvent = ReminderEvent(
        0, scheduleId, "", "", 0, false, 0, emptyList<String>(), status, plannedTime, takenTime ?: plannedTime,
        0, 0, "", ReminderType.TIME_BASED, false, false, 0, 0.0, 0.0, "", false
    )
}

object DoseEvents {
    fun create(): DoseEvent = DoseEvent()
}

/**
 * The simulation's dose history (NotificationScheduler's `provider`): the doses still to come
 * (the stored future reminders), and the recorded ones by reminder and time.
 */
class SliderAnimator(slots: List<*>) {
    val pendingEvents: MutableList<DoseEvent> = slots.filterIsInstance<DoseEvent>().toMutableList()
    val events: LinkedHashMap<Pair<Int, Instant>, DoseEvent> = LinkedHashMap()

    fun record(event: DoseEvent) {
        events[Pair(event.scheduleId, event.plannedTime)] = event
    }
}

/** The simulation options (NotificationScheduler's `timeSource`); [kind] 7 is the simulation's. */
class NotificationConfig(@JvmField val kind: Byte)

/** Works out a reminder's next time from the history, as the reminder selector does. */
object DoseCalculator {
    fun findNext(schedule: Reminder, medicine: FullMedicine, events: List<DoseEvent>, options: Any?, settings: Any?): ScheduleCalculator {
        val clock = settings as SettingsReader
        val reminderEvents = events.filter { it.scheduleId == schedule.id }.map { it.toReminderEvent() }
        return when (schedule.getType()) {
            ReminderType.OUT_OF_STOCK -> DailySchedule(schedule, medicine.medicine, reminderEvents, clock)
            ReminderType.EXPIRATION_DATE -> DateRangeSchedule(schedule, medicine.medicine, reminderEvents, clock)
            ReminderType.LINKED -> LinkedSchedule(schedule, reminderEvents,
                events.filter { it.scheduleId == schedule.linkedReminderId }.map { it.toReminderEvent() }, clock)
            ReminderType.CONTINUOUS_INTERVAL -> IntervalSchedule(schedule, reminderEvents, clock)
            ReminderType.WINDOWED_INTERVAL -> WindowedIntervalSchedule(schedule, reminderEvents, clock)
            else -> Schedule(schedule, reminderEvents, clock)
        }
    }
}

// NotificationScheduler's simulator fields under the names that the simulation reads.
@Suppress("UNCHECKED_CAST")
val NotificationScheduler.medicines: MutableMap<Int, FullMedicine> get() = factory as MutableMap<Int, FullMedicine>
val NotificationScheduler.history: SliderAnimator get() = provider as SliderAnimator
val NotificationScheduler.currentTime: Instant get() = nextRun as Instant
val NotificationScheduler.simulatedDate: LocalDate get() = currentDate as LocalDate
val NotificationScheduler.doseCalculator: DoseCalculator get() = DoseCalculator
val NotificationScheduler.options: Any? get() = timeSource
fun NotificationScheduler.advanceTo(date: LocalDate) = setDayStart(date)

// A medicine of the simulation: its id, reminders (schedules) and stock.
val FullMedicine.id: Int get() = medicine.medicineId
val FullMedicine.schedules: List<Reminder> get() = reminders
val FullMedicine.stock: Double get() = medicine.amount

/** A medicine without an active reminder takes no more doses. */
fun FullMedicine.isDone(): Boolean = reminders.none { it.active }

fun FullMedicine.copy(stock: Double): FullMedicine {
    val m = medicine
    return FullMedicine(
        Medicine(m.medicineName, m.medicineId, m.color, m.useColor, m.notificationImportance, m.iconId, stock, m.refillSizes, m.unit,
            m.sortOrder, m.notes, m.showNotificationAsAlarm, m.productionDate, m.expirationDate, m.cannotBeSkipped,
            m.halfLifeHours, m.timeToPeakHours),
        reminders, tags
    )
}

val Reminder.dose: String get() = amount

/** The stored future reminders (FutureRemindersStore): the latest event of each reminder. */
suspend fun EventScheduler.loadFutureReminders(medicines: List<FullMedicine>): List<DoseEvent> =
    eventsFor(medicines).map { DoseEvent(it.reminderId, it.status, it.remindedTimestamp, it.processedTimestamp) }

/** A named periodic-work holder: marks a simulation as wanted (trigger) until reset. */
class IPeriodicWorkScheduleHolder(val name: String) {
    @Volatile
    var pending: Boolean = false

    fun init() {
        pending = false
    }

    fun trigger() {
        pending = true
    }

    fun reset() {
        pending = false
    }
}

class PeriodicWorkRegistry {
    private val schedulers = HashMap<String, IPeriodicWorkScheduleHolder>()

    @Synchronized
    fun getPeriodicWorkScheduler(name: String): IPeriodicWorkScheduleHolder = schedulers.getOrPut(name) { IPeriodicWorkScheduleHolder(name) }

    companion object {
        private val instance = PeriodicWorkRegistry()

        fun getInstance(): PeriodicWorkRegistry = instance
    }
}

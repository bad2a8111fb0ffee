/*
 * Simulates upcoming reminder doses up to a target date and publishes the results through state
 * flows: the doses in time order and the date each medicine runs out. Callers queue a target date
 * on a conflated channel. A single coroutine started in init takes each date, runs the simulation,
 * then stores the date and increments a run counter. runSimulationWindow waits on that counter to
 * learn that a run has finished. putDuration queues a new run when the largest registered duration
 * grows, so the simulated window always reaches that many days ahead.
 */
package unnamed

import android.util.Log
import java.time.Instant
import java.time.LocalDate
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class FutureRemindersRepository(
    val remindersSource: EventSource,
    val remindersStore: EventScheduler,
    val settings: PrefsHolder,
    val timeProvider: SettingsReader,
    scope: CoroutineScope
) {
    /**
     * Replaced as a whole at the end of each run, so collectors never see a half-built list.
     */
    val statusState = MutableStateFlow<List<SimulatedDose>>(emptyList())
    val statusFlow = statusState.asStateFlow()

    /**
     * LocalDate.MIN means no run has finished yet.
     */
    val lastSimulatedDateState = MutableStateFlow(LocalDate.MIN)
    val lastSimulatedDateFlow = lastSimulatedDateState.asStateFlow()

    /**
     * Incremented after lastSimulatedDateState is set, so anyone waiting on the count already sees
     * the matching date.
     */
    val simulationCountState = MutableStateFlow(0)

    /**
     * Values by medicine id: LocalDate.MAX for medicines already done, the simulated day stock
     * first ran out, or null if neither happened.
     */
    val endDatesState = MutableStateFlow<Map<Int, LocalDate?>>(emptyMap())
    val endDatesFlow = endDatesState.asStateFlow()

    /**
     * Conflated, so a date sent while a run is busy replaces any older date that is still
     * unconsumed, and only the newest one runs next.
     */
    val simulationChannel = Channel<LocalDate>(Channel.CONFLATED)

    /**
     * Durations in days. Their maximum sets how far ahead runs reach.
     */
    val durationsByNotificationId = mutableMapOf<String, Long>()

    val simulationScheduler: IPeriodicWorkScheduleHolder

    init {
        simulationScheduler =
            PeriodicWorkRegistry.getInstance().getPeriodicWorkScheduler("FutureRemindersRepository")

        simulationScheduler.init()

        // Runs happen one at a time in this coroutine, so runSimulation never overlaps itself.
        scope.launch {
            simulationChannel.consumeEach {
                runSimulation(it)
                lastSimulatedDateState.value = it
                simulationCountState.value = simulationCountState.value + 1
            }
        }
    }

    /**
     * The count is read before queueing. The wait below then returns once any run finishes after
     * this point, which may be a run already in progress.
     */
    suspend fun runSimulationWindow() {
        val simulationCount = simulationCountState.value
        val simulationDate = timeProvider.today().plusDays(maxDurationDays())
        queueSimulation(simulationDate)
        // wait until a simulation run has completed
        simulationCountState.first { it != simulationCount }
    }

    /**
     * For example, durations {7, 30} give 30. An empty map gives 28.
     */
    fun maxDurationDays(): Long = durationsByNotificationId.values.maxOrNull() ?: 28L

    /// Act at adding duration
    fun putDuration(key: String, value: Long) {
        // Comparing the maximum before and after the put means only growth queues a run. With an
        // empty map (default 28), putting 14 lowers the maximum and queues nothing, while putting
        // 40 queues a run to today plus 40.
        val maxDaysA = maxDurationDays()
        durationsByNotificationId[key] = value
        val maxDaysB = maxDurationDays()
        if (maxDaysB > maxDaysA) {
            // make sure we have simulation with the new value
            val simulationDate = timeProvider.today().plusDays(maxDaysB)
            queueSimulation(simulationDate)
        }
    }

    /**
     * Steps a NotificationScheduler day by day from its start date. Each day it first moves
     * overdue pending events into history. Then, for each medicine, it repeatedly takes the
     * earliest dose that is already due, subtracts the dose from stock, reports it through onDose
     * and records it as taken. The run ends when a day falls after to or after 400 days, and then
     * it publishes the results.
     */
    suspend fun runSimulation(to: LocalDate) {
        val reminders = remindersSource.load()
        val futureReminders = remindersStore.loadFutureReminders(reminders)

        val simulatedDoses = ArrayList<SimulatedDose>()
        val endDates = LinkedHashMap<Int, LocalDate?>()
        for (medicine in reminders) {
            // Done medicines get MAX up front. The stock-out check below only writes over null, so
            // they keep it.
            endDates[medicine.id] = if (medicine.isDone()) LocalDate.MAX else null
        }

        val timestamp = System.currentTimeMillis()
        val simulator = NotificationScheduler(reminders, futureReminders, timeProvider, settings)
        // Returning false for a day after to stops the whole simulation. An end date is set only
        // where stock goes from positive to zero or below, and only the first time: with stock 1.0
        // and a dose of 1, before is 1.0 and after is 0.0, so that day is recorded.
        val onDose = { dose: SimulatedDose, date: LocalDate ->
            if (date.isAfter(to)) {
                false
            } else {
                simulatedDoses.add(dose)
                val id = dose.next.medicine.id
                if (dose.stockBefore > 0.0 && dose.stockAfter <= 0.0 && endDates[id] == null) {
                    endDates[id] = date
                }
                true
            }
        }

        // simulate at most 400 days past the simulator's start date
        val lastDate = simulator.simulatedDate.plusDays(400L)
        simulation@ while (true) {
            val medicines = simulator.medicines
            val history = simulator.history
            val now = simulator.currentTime
            val pending = history.pendingEvents
            // Due events are gathered first and removed afterwards, so pending is not changed
            // while it is being iterated.
            val due = ArrayList<DoseEvent>()
            for (event in pending) {
                if (event.time < now) {
                    due.add(event)
                }
            }
            for (event in due) {
                history.record(event)
            }
            if (due.isNotEmpty()) {
                pending.removeAll(due)
            }

            for (medicine in medicines.values) {
                // Remembers the last schedule and time taken. If the same pair comes up again
                // after it has been recorded, the inner loop ends instead of repeating forever.
                var lastDose: Pair<Int?, Instant>? = null
                while (true) {
                    val events = history.events.values.toList()
                    var next: NextDose? = null
                    for (schedule in medicine.schedules) {
                        var time = simulator.doseCalculator
                            .findNext(schedule, medicine, events, simulator.options, simulator.settings)
                            .nextTime()
                        // only doses that are already due at the simulated time are taken
                        if ((time ?: simulator.currentTime) >= simulator.currentTime) {
                            time = null
                        }
                        // The earliest time across schedules wins. On a tie, the schedule found
                        // first is kept.
                        if (time != null && (next == null || time < next.time)) {
                            next = NextDose(medicine, schedule, time)
                        }
                    }
                    if (next == null) {
                        break
                    }

                    val nextMedicine = next.medicine
                    val id = nextMedicine.id
                    val schedule = next.schedule
                    val key = Pair(schedule.id, next.time)
                    if (key == lastDose) {
                        break
                    }

                    // Reads the simulator's current copy of the medicine, so the stock reflects
                    // the doses already taken in this run.
                    val stock = medicines[id]?.stock ?: 0.0
                    val amounts = if (stock > 0.0) {
                        // A dose that does not parse counts as 0.0. Stock is clamped at zero:
                        // stock 2.0 with a dose of 3 gives Pair(2.0, 0.0).
                        var remaining = stock - (DoseParser.parseAmount(schedule.dose) ?: 0.0)
                        if (remaining < 0.0) {
                            remaining = 0.0
                        }
                        medicines[id] = nextMedicine.copy(stock = remaining)
                        Pair(stock, remaining)
                    } else {
                        // With no stock the dose is still reported, with 0.0 before and after, so
                        // it never sets an end date.
                        Pair(0.0, 0.0)
                    }

                    // The dose is reported against the simulated day, not against its own time, so
                    // the cutoff at to applies per day.
                    val keepGoing = onDose(SimulatedDose(next, amounts.first, amounts.second), simulator.simulatedDate)
                    val time = next.time
                    // Recorded even when the loop is about to stop. Recording it as taken is what
                    // makes the next findNext move past this dose.
                    history.record(
                        DoseEvents.create().copy(
                            scheduleId = schedule.id,
                            status = DoseStatus.TAKEN,
                            plannedTime = time,
                            takenTime = time
                        )
                    )
                    if (!keepGoing) {
                        break@simulation
                    }
                    lastDose = key
                }
            }

            if (simulator.simulatedDate >= lastDate) {
                break
            }
            // Checking for cancellation between days lets a cancelled scope end a long run early.
            simulator.advanceTo(simulator.simulatedDate.plusDays(1L))
            currentCoroutineContext().ensureActive()
        }

        val ms = System.currentTimeMillis() - timestamp

        Log.d("Simulation", "Future reminders simulation finished after $ms ms")
        // The list is built grouped by medicine, so it is sorted by dose time before it is
        // published.
        statusState.value = simulatedDoses.sortedWith(compareBy { it.next.time })
        endDatesState.value = endDates
    }

    /**
     * The result of trySend is not checked. On this conflated channel, a new date only replaces a
     * pending one.
     */
    fun queueSimulation(to: LocalDate) {
        Log.d("Simulation", "Queuing future reminders simulation through $to")
        simulationScheduler.trigger()
        simulationChannel.trySend(to)
    }

}

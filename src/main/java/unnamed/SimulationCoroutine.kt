/*
 * One suspend-block class serves five cases. Each constructor fixes caseId and stores its inputs
 * in the untyped slots arg0 to arg3 and receiver, and invoke dispatches on caseId while each case
 * casts those slots back to the types it expects. The caseId must therefore match the slot layout
 * that its constructor filled. Only the flow-wrapper case reads the scope argument, which must be
 * a FlowCollector.
 */
package unnamed

import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import java.util.ArrayList
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.yield
import unnamed.EventState
import unnamed.ScopeLauncher

/**
 * Suspend-блок, тело которого выбирается по [caseId]: действие под мьютексом,
 * перенумерация лекарств, прокрутка списка к нужному элементу, симуляция будущих
 * напоминаний и поток значений, пересчитываемых по сигналам канала.
 */
class SimulationCoroutine : suspend (Any?) -> Unit {
    /**
     * Values 0 to 3 pick the named cases; any other value runs the flow wrapper.
     */
    private val caseId: Byte
    private val receiver: Any?
    private var arg0: Any? = null
    private var arg1: Any? = null
    private var arg2: Any? = null
    private var arg3: Any? = null

    constructor(transform: (Any?) -> Any?, viewModel: ScopeLauncher) {
        caseId = 1
        arg2 = transform
        receiver = viewModel
    }

    constructor(launcher: ScopeLauncher, action: suspend () -> Unit, onComplete: () -> Unit) {
        caseId = 0
        arg2 = launcher
        arg3 = action
        receiver = onComplete
    }

    /**
     * Only receiver is filled here, so this form fits case 3, with a FutureRemindersRepository, or
     * any other caseId, with a producer function; cases 0 to 2 read the arg slots and need their
     * own constructors.
     */
    constructor(target: Any?, caseId: Byte) {
        this.caseId = caseId
        receiver = target
    }

    constructor(
        selectedIds: IdSet,
        items: ItemList,
        listState: LazyListState,
        scrolled: MutableState<Boolean>,
        onScrolled: MutableState<() -> Unit>,
    ) {
        caseId = 2
        arg0 = selectedIds
        arg1 = items
        arg2 = listState
        arg3 = scrolled
        receiver = onScrolled
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?) {
        when (caseId.toInt()) {
            0 -> runUpdate()
            1 -> loadMedicines()
            2 -> scrollToSelection()
            3 -> runSimulationWindow()
            else -> runWrapper(scope as FlowCollector<Any?>)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runUpdate() {
        val q = arg2 as ScopeLauncher
        val ic = q.settings
        val p = arg3 as suspend () -> Unit
        // The action runs while the launcher's settings lock is held; yield gives other coroutines
        // a turn before it starts.
        ic.withLock {
            yield()
            p()
        }
        val onComplete = receiver as () -> Unit
        // onComplete is launched after the lock is released, in the launcher's scope, and this
        // block does not wait for it.
        q.scope.launch { onComplete() }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadMedicines() {
        val a1 = (receiver as ScopeLauncher).repository
        val transform = arg2 as (Any?) -> Any?
        val h1 = transform(a1.getMedicines()) as List<Medicine>
        val list = ArrayList<Medicine>()
        // The position comes from indexOf, so an element equal to an earlier one gets the earlier
        // number; for three distinct medicines the orders are 1.0, 2.0 and 3.0.
        val it1 = h1.iterator()
        while (it1.hasNext()) {
            val el1 = it1.next()
            // порядковый номер в исходном списке, начиная с 1
            val k1 = el1.copy(sortOrder = h1.indexOf(el1) + 1.0)
            list.add(k1)
        }
        val list1 = ArrayList<Any?>()
        for (item in list) {
            val obj1 = item
            list1.add(obj1)
        }
        // All renumbered medicines are written in one updateAll call.
        a1.dao.updateAll(list1)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun scrollToSelection() {
        val selectedIds = arg0 as IdSet
        val items = arg1 as ItemList
        val listState = arg2 as LazyListState
        val scrolled = arg3 as MutableState<Boolean>
        if (selectedIds.isEmpty()) {
            // без выбора прокрутка к первому ожидающему напоминанию выполняется один раз
            if (!scrolled.value && !items.isEmpty()) {
                // The flag is set even when no PENDING or RAISED entry exists, so the search is
                // not repeated.
                scrolled.value = true
                val index = items.indexOfFirst {
                    it.status == EventState.PENDING || it.status == EventState.RAISED
                }
                if (index >= 0) {
                    listState.scrollToItem(index)
                }
            }
            return
        }
        // With a selection, the target is the first DoseItem whose reminder id is selected; when
        // none matches, neither the flag nor the callback is touched.
        val index = items.indexOfFirst { it is DoseItem && selectedIds.contains(it.reminder.id) }
        if (index < 0) {
            return
        }
        // The onScrolled callback is invoked only after scrollToItem returns.
        scrolled.value = true
        listState.scrollToItem(index)
        (receiver as MutableState<() -> Unit>).value.invoke()
    }

    private suspend fun runSimulationWindow() {
        val o3 = receiver as FutureRemindersRepository
        // Dates are handled one after another; consumeEach cancels the channel when the loop ends.
        o3.simulationChannel.consumeEach { date ->
            try {
                // The delay comes before every run, so each queued date waits one second.
                delay(1000.milliseconds)
                Log.d("Simulation", "Triggering future reminders simulation through $date")
                o3.runSimulation(date)
                o3.lastSimulatedDateState.value = date
            } catch (e: Exception) {
                // A failed run is logged and the loop goes on; lastSimulatedDateState changes only
                // after a run succeeds.
                Log.e("Simulation", "Future reminders simulation failed", e)
            } finally {
                // The count grows for every date, whether the run succeeded or failed; the
                // scheduler is reset only when no further date is queued.
                val counter = o3.simulationCountState
                val next = counter.value + 1
                counter.value = next
                if (o3.simulationChannel.isEmpty) {
                    o3.simulationScheduler.reset()
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runWrapper(collector: FlowCollector<Any?>) {
        val q = receiver as () -> Any?
        val o1 = ValueHolder(0)
        o1.settings = DefaultObserverManager()
        // Capacity 1 holds at most one pending signal.
        val p = Channel<Any?>(1)
        try {
            // The first value is always emitted; each later one is compared with equals to the
            // last emitted value and sent only if it differs.
            var state = o1.createChild(p, q)
            collector.emit(state)
            // значение пересчитывается после каждого сигнала и передаётся только при изменении
            while (true) {
                p.receive()
                val next = o1.createChild(p, q)
                if (next != state) {
                    collector.emit(next)
                    state = next
                }
            }
        } finally {
            (o1.settings as ObserverManager?)?.detach(p)
            // The loop never exits normally, so this cleanup runs when collection is cancelled or
            // fails; settings must still hold a manager here, or error is thrown.
            val manager = o1.settings as ObserverManager?
                ?: error("Called dispose on a manager that has been disposed of")
            manager.dispose()
            // A null settings is what the error above reports as an already disposed manager.
            o1.settings = null
        }
    }
}

// Case 1: the medicine with a new list position (Medicine is a Java class without Kotlin's copy).
private fun Medicine.copy(sortOrder: Double): Medicine = Medicine(medicineName, medicineId, color, useColor,
    notificationImportance, iconId, amount, refillSizes, unit, sortOrder, notes, showNotificationAsAlarm,
    productionDate, expirationDate, cannotBeSkipped, halfLifeHours, timeToPeakHours)

// Case 2: the selected reminder ids and the overview's list entries.
private typealias IdSet = Set<Int>
private typealias ItemList = List<OverviewListItem>

/** An entry of the overview list with the state it shows. */
open class OverviewListItem(@JvmField val status: EventState)

/** An overview list entry of one dose of a reminder. */
class DoseItem(@JvmField val reminder: Reminder, status: EventState) : OverviewListItem(status)

/*
 * Loads stored entries or records for a chosen filter, narrows them, and publishes an export task.
 * The task is built from one of two dependency sets, and only the direct set adds the primary
 * dispatcher. Mode 0 takes the entries path and wraps the list in a ListExportTask. Any other mode
 * takes the records path and builds a DetailExportTask. Both paths call selectFilter before
 * loading.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope

class ScheduleLoadCoroutine(

    private val component: ExportController,
    private val filter: ScheduleFilter,
    private val useDirect: Boolean,
    private val fragment: FragmentActivity,
    private val mode: Byte

) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only mode 0 selects the entries path; every other byte value falls through to the
        // records path.
        when (this@ScheduleLoadCoroutine.mode) {
            0.toByte() -> {
                val filterValue = this@ScheduleLoadCoroutine.filter
                val fragmentValue = this@ScheduleLoadCoroutine.fragment
                val component = this@ScheduleLoadCoroutine.component
                component.selectFilter(filterValue)
                val repository = component.entries
                val loaded = repository.loadAll()
                val list = filterValue.applyTo(loaded as List<*>)
                // useDirect chooses which factory's dependencies build the task, and only the
                // direct branch passes the dispatcher from DispatcherSource.
                val next = if (this@ScheduleLoadCoroutine.useDirect) {
                    val ctx = component.dispatchedListFactory.deps
                    val context: Context = (ctx.contextHolder.instance as AppContextHolder).context
                    val dispatcher = DispatcherSource.getPrimaryScheduler()
                    val clock = (ctx.formatterProvider.get() as TimeFormatter)
                    ListExportTask(list, fragmentValue, context, dispatcher, clock)
                } else {
                    val ctx = component.listFactory.deps
                    val context: Context = (ctx.contextHolder.instance as AppContextHolder).context
                    val clock = (ctx.formatterProvider.get() as TimeFormatter)
                    ListExportTask(list, fragmentValue, context, clock)
                }
                component.publish(next)
            }
            else -> {
                val filterValue = this@ScheduleLoadCoroutine.filter
                val fragmentValue = this@ScheduleLoadCoroutine.fragment
                val component = this@ScheduleLoadCoroutine.component
                component.selectFilter(filterValue)
                val repository = component.records
                val loaded = repository.loadAll()
                val list = loaded as List<*>
                // Reads the filter's current selection; a null selection is treated as an empty
                // set when filtering.
                val value = filterValue.state.selection.getValue() as Set<*>?
                val list1 = filterValue.filterBy(list, value ?: emptySet<Any?>())
                // The direct branch gets its formatter and settings through ValueProvider casts
                // and adds the dispatcher. The other branch instead passes a TimeFormatter taken
                // from its own provider.
                val next = if (this@ScheduleLoadCoroutine.useDirect) {
                    val ctx = component.dispatchedDetailFactory.deps
                    val context: Context = ((ctx.contextInstance as InstanceHolder).instance as AppContextHolder).context
                    val t = (ctx.formatterProvider as ValueProvider).get() as DateFormatter
                    val dispatcher = DispatcherSource.getPrimaryScheduler()
                    val tu = (ctx.settingsProvider as ValueProvider).get() as ExportSettings
                    DetailExportTask(list1, fragmentValue, context, t, dispatcher, tu)
                } else {
                    val ctx = component.detailFactory.deps
                    val context: Context = (ctx.contextHolder.instance as AppContextHolder).context
                    val clock = ctx.timeFormatterProvider.get() as TimeFormatter
                    val t = ctx.formatterProvider.get() as DateFormatter
                    val tu = ctx.settingsProvider.get() as ExportSettings
                    DetailExportTask(list1, fragmentValue, context, clock, t, tu)
                }
                component.publish(next)
            }
        }
    }
}

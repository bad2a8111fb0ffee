/*
 * Exports two hand-built events to a CSV file in the cache directory and compares the file line by
 * line with the expected text. The exporter takes a fragment manager, so a themed FragmentActivity
 * is set up first. The main looper is idled after the export so that work posted during it
 * finishes before the file is read. Local times in the expected rows come from
 * TimeFormatter.format, and the ISO columns are in UTC.
 */
package unnamed

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventExporterTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Fixes every other event field; interval defaults to 0, which the expected rows show as an
     * empty Interval column.
     */
    private fun event(name: String, amount: String, status: DoseStatus, reminded: Long, processed: Long, interval: Int = 0) =
        ReminderEvent(0, name, amount, 0, false, status, reminded, processed, 1, 0, 0, 0, false, false, listOf<String>(), interval, "",
            ReminderType.TIME_BASED, 0.0, 0.0, "", false)

    @Test
    fun eventsCsvHasAHeaderAndOneRowPerEvent() {
        val events = listOf(
            event("Aspirin", "2", DoseStatus.TAKEN, 1_700_000_000L, 1_700_000_600L, 28_333_320),
            event("Vitamin D", "1", DoseStatus.SKIPPED, 1_700_003_600L, 1_700_004_000L)
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val exporter = EventExporter(events, activity.supportFragmentManager, context, Dispatchers.IO,
            TimeFormatter(context, PrefsHolder(context)))
        val csv = File(context.cacheDir, "events.csv")
        runBlocking { exporter.exportToFile(csv) }
        shadowOf(Looper.getMainLooper()).idle()
        // Builds expected cells with the same formatter the exporter was given, so the assertion
        // does not depend on the test machine's locale or zone.
        val t = { s: Long -> TimeFormatter.format(context, s) }
        assertEquals("csv", exporter.getName())
        assertEquals(
            // SuspendTask kind 1: nine fields; a skipped dose has no taken time, in either form; the interval's start (minutes since the epoch) as the other times, none for 0.
            listOf(
                "Time;Medicine;Dosage;Taken;Tags;Interval;Notes;Time (ISO);Taken (ISO)",
                "${t(1_700_000_000L)};Aspirin;2;${t(1_700_000_600L)};;${t(1_699_999_200L)};;2023-11-14T22:13:20Z;2023-11-14T22:23:20Z",
                "${t(1_700_003_600L)};Vitamin D;1;;;;;2023-11-14T23:13:20Z;"
            ),
            csv.readLines()
        )
    }
}

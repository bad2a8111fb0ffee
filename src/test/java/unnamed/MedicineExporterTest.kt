/*
 * Builds a Room database with two medicines, three reminders on the first and none on the second,
 * reads them back through MedicineRepository's flow and exports them to CSV. The 24-hour
 * preference is committed first, so reminder times appear as 08:00 and 20:00. The expected rows
 * show one row per reminder, sorted by time of day, and a medicine without reminders as a single
 * row holding only its name.
 */
package unnamed

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import com.torterix.medtimer.database.MedicineRoomDatabase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MedicineExporterTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Minutes since midnight set the time of day: 1200 is 20:00, 480 is 08:00 and 600 is 10:00. A
     * variable reminder with an empty amount is expected to export as "Variable amount".
     */
    private fun reminder(medicineId: Int, minutes: Int, amount: String, variable: Boolean, type: OutOfStockReminderType) =
        Reminder(medicineId, 0, minutes, 0L, 1, 0, "", 19823L, amount, listOf(true, true, true, true, true, true, true),
            true, 0L, 0L, -1, 0, 0L, false, variable, false, 480, 1320, false, 0.0, type, ExpirationReminderType.OFF,
            NotificationImportance.SAME_AS_MEDICINE)

    @Test
    fun medicineCsvHasOneRowPerDoseReminderInTimeOrder() {
        val db = Room.databaseBuilder(context, MedicineRoomDatabase::class.java, "medTimer").build()
        val prefs = PrefsHolder(context)
        // commit() writes at once, so the setting is stored before the TimeFormatter below is
        // built.
        prefs.preferences.edit().putBoolean("use_24_hour_format", true).commit()
        val medicines = runBlocking(Dispatchers.IO) {
            for (name in listOf("Aspirin", "Vitamin D")) {
                val medicine = Medicine(name, 0, 0, false, 3, 0, 10.0, listOf<Double>(), "", 1.0, "", false, 0L, 0L, false, 0.0, 0.0)
                // The returned row id becomes the medicineId of this medicine's reminders.
                val id = performSuspending(db, false, true) { db.medicineDao().insertAdapter.insertAndReturnId(it, medicine) }.toInt()
                if (name == "Aspirin") {
                    // Inserted out of time order (20:00, 08:00, 10:00), so the expected 08:00,
                    // 10:00, 20:00 rows can only come from the exporter's sorting.
                    val reminders = arrayListOf(reminder(id, 1200, "1", false, OutOfStockReminderType.OFF),
                        reminder(id, 480, "2", false, OutOfStockReminderType.OFF),
                        reminder(id, 600, "", true, OutOfStockReminderType.OFF))
                    performSuspending(db, false, true, ReminderWriter(db.reminderDao(), reminders, 1) as (androidx.sqlite.SQLiteConnection) -> Any?)
                }
            }
            // first() takes one emission of the flow, read after both medicines and the reminders
            // are inserted.
            MedicineRepository(db).getFlow().first()
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val summaries = ReminderSummaryFormatter(TimeFormatter(context, prefs))
        val csv = File(context.cacheDir, "medicines.csv")
        runBlocking {
            MedicineExporter(medicines, activity.supportFragmentManager, context, summaries, Dispatchers.IO, ReminderSorterFactory())
                .exportToFile(csv)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The medicine without reminders gives a row with its name and no further fields.
        assertEquals(listOf("Aspirin;2;08:00", "Aspirin;Variable amount;10:00", "Aspirin;1;20:00", "Vitamin D"), csv.readLines())
    }
}

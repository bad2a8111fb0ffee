/*
 * Seeds the app's database through the application component's own providers. It first inserts one
 * medicine row directly through the medicine DAO's insert adapter. It then saves four reminder
 * events through the event scheduler: three dated today and one dated yesterday. Each write blocks
 * the calling thread on the IO dispatcher, so every row is stored by the time seed returns.
 */
package unnamed

import android.content.Context
import com.torterix.medtimer.database.MedicineRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/**
 * Data for README's start command with `-Dstart.demo=true`: a medicine and some reminder events of
 * today (taken, skipped, raised) and of yesterday, so that the Overview shows doses.
 */
object StartData {
    @JvmStatic
    fun seed(context: Context) {
        // The component is reached by casting the application context, so the context's
        // application must implement GeneratedComponentOwner or the cast throws.
        val app = (context.applicationContext as GeneratedComponentOwner).generatedComponent() as ApplicationComponent
        val db = app.databaseProvider.get() as MedicineRoomDatabase
        val events = app.eventSchedulerProvider.get() as EventScheduler
        fun event(name: String, amount: String, status: DoseStatus, day: LocalDate, time: LocalTime) {
            // The local date and time in the system zone become epoch seconds, and the same value
            // fills both time arguments of the event.
            val seconds = day.atTime(time).atZone(ZoneId.systemDefault()).toEpochSecond()
            runBlocking(Dispatchers.IO) {
                events.saveEvent(ReminderEvent(0, name, amount, 0xFF3F51B5.toInt(), true, status, seconds, seconds, 1, 1, 0, 0, false, false,
                    listOf<Any>(), 0, "", ReminderType.TIME_BASED, 0.0, 0.0, "", false))
            }
        }
        runBlocking(Dispatchers.IO) {
            // Room's performSuspending runs the insert on a writable connection inside a
            // transaction; the returned row id is not used.
            androidx.room.util.performSuspending(db, false, true) { connection ->
                db.medicineDao().insertAdapter.insertAndReturnId(connection, Medicine("Aspirin", 0, 0xFF3F51B5.toInt(), true, 0, 0,
                    20.0, listOf(10.0), "pills", 1.0, "", false, 0L, 0L, false, 0.0, 0.0))
            }
        }
        // Today's three events fall in the first quarter hour, so when seed runs after 00:15 they
        // already lie in the past.
        val today = LocalDate.now()
        event("Aspirin", "1 pill", DoseStatus.TAKEN, today, LocalTime.of(0, 5))
        event("Vitamin D", "2 drops", DoseStatus.SKIPPED, today, LocalTime.of(0, 10))
        event("Aspirin", "1 pill", DoseStatus.RAISED, today, LocalTime.of(0, 15))
        event("Aspirin", "1 pill", DoseStatus.TAKEN, today.minusDays(1), LocalTime.of(8, 0))
    }
}

package unnamed

import android.content.Context
import androidx.room.Room
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import com.torterix.medtimer.database.MedicineRoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The medicine list's sort items renumber sortOrder in the chosen order. */
@RunWith(RobolectricTestRunner::class)
class MedicineSortTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.databaseBuilder(context, MedicineRoomDatabase::class.java, "medTimer").build()

    @Test
    fun sortByNameThenNewestFirst() {
        runBlocking(Dispatchers.IO) {
            for (name in listOf("beta", "Alpha", "gamma")) {
                val medicine = Medicine(name, 0, 0, false, 0, 0, 0.0, listOf<Double>(), "", 1.0, "", false, 0L, 0L, false, 0.0, 0.0)
                performSuspending(db, false, true) { db.medicineDao().insertAdapter.insertAndReturnId(it, medicine) }
            }
        }
        val job = Job()
        val source = EventSource(db)
        val launcher = ScopeLauncher(source, ReminderRepository(db), CoroutineScope(job), Dispatchers.IO)
        fun sortedNames(sort: () -> Unit): List<String> = runBlocking {
            sort()
            job.children.forEach { it.join() }
            source.getMedicines().map { "${it.medicineName} ${it.sortOrder}" }
        }
        assertEquals(listOf("Alpha 1.0", "beta 2.0", "gamma 3.0"), sortedNames(launcher::sortByName))
        assertEquals(listOf("gamma 1.0", "Alpha 2.0", "beta 3.0"), sortedNames(launcher::sortByCreationDateDescending))
    }
}

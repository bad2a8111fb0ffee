package unnamed

import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.torterix.medtimer.database.MedicineRoomDatabase
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A folder chosen for the automatic backups, served as a document tree over a directory. */
class FolderProvider : DocumentsProvider() {
    companion object { lateinit var dir: File }

    override fun onCreate() = true
    override fun queryRoots(projection: Array<String>?): Cursor = MatrixCursor(arrayOf(DocumentsContract.Root.COLUMN_ROOT_ID))
    override fun queryDocument(id: String, projection: Array<String>?): Cursor =
        MatrixCursor(arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID)).apply { addRow(arrayOf(id)) }
    override fun queryChildDocuments(parent: String, projection: Array<String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID))
    override fun isChildDocument(parent: String, id: String) = true
    override fun openDocument(id: String, mode: String, signal: CancellationSignal?): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(dir, id), ParcelFileDescriptor.parseMode(mode))
    override fun createDocument(parent: String, mimeType: String, name: String): String {
        File(dir, name).createNewFile()
        return name
    }
}

@RunWith(RobolectricTestRunner::class)
class AutoBackupTaskTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun automaticBackupWritesItsFileToTheChosenFolder() {
        FolderProvider.dir = File(context.filesDir, "backups").apply { mkdirs() }
        Robolectric.buildContentProvider(FolderProvider::class.java).create(ProviderInfo().apply {
            authority = "test.backups"; exported = true; grantUriPermissions = true
            readPermission = "android.permission.MANAGE_DOCUMENTS"; writePermission = "android.permission.MANAGE_DOCUMENTS"
        })
        val db = Room.databaseBuilder(context, MedicineRoomDatabase::class.java, "medTimer").build()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        val prefs = PrefsHolder(context)
        val manager = BackupManager(activity, fragment, null, null, activity.supportFragmentManager, prefs,
            MedicineRepository(db), BackupManager2(db.medicineDao(), db.reminderDao(), db.reminderEventDao(), db.tagDao(), db),
            Dispatchers.IO, Dispatchers.Main)
        val folder = DocumentsContract.buildTreeDocumentUri("test.backups", "root")

        assertTrue(runBlocking(Dispatchers.IO) { AutoBackupTask(manager, folder).run() })

        val file = FolderProvider.dir.listFiles()!!.single()
        assertTrue(file.name, file.name.matches(Regex("MedTimer_Backup_\\d{8}_\\d{6}\\.json")))
        val json = JsonParser.parseString(file.readText()).asJsonObject
        assertEquals(setOf("medicines", "events", "settings"), json.keySet())
        assertEquals(LocalDate.now().toString(), prefs.preferences.getString("last_automatic_backup", null))
    }
}

/*
 * Drives the automatic backup setting end to end under Robolectric. FolderProvider serves a plain
 * directory as a DocumentsProvider under the authority "test.backups", so what the app writes
 * lands as a real file. The test picks the second option of the backup dialog and answers the
 * folder picker with a tree URI of that authority. It then polls the main looper until a non-empty
 * file appears, and checks the file's name and top-level JSON keys, the stored date and interval,
 * and the toast. FolderProvider.dir is a companion field set before the provider is created and
 * read by each openDocument and createDocument.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import com.torterix.medtimer.MainActivity
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsProvider
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A folder chosen for the automatic backups, served as a document tree over a directory. */
class FolderProvider : DocumentsProvider() {
    /**
     * lateinit: must be assigned before any document is opened or created, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    companion object { lateinit var dir: File }

    override fun onCreate() = true
    /**
     * Returns no rows; the test reaches the folder through a tree URI it builds itself, not
     * through the roots.
     */
    override fun queryRoots(projection: Array<String>?): Cursor = MatrixCursor(arrayOf(DocumentsContract.Root.COLUMN_ROOT_ID))
    /**
     * Any id is reported back as an existing document, so every id the app asks about resolves.
     */
    override fun queryDocument(id: String, projection: Array<String>?): Cursor =
        MatrixCursor(arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID)).apply { addRow(arrayOf(id)) }
    /**
     * Lists no children, whatever files the directory holds.
     */
    override fun queryChildDocuments(parent: String, projection: Array<String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID))
    /**
     * Every document counts as inside every tree, so calls made through the tree URI pass
     * DocumentsProvider's tree check.
     */
    override fun isChildDocument(parent: String, id: String) = true
    /**
     * The document id is a file name inside dir; the mode string is turned into
     * ParcelFileDescriptor flags.
     */
    override fun openDocument(id: String, mode: String, signal: CancellationSignal?): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(dir, id), ParcelFileDescriptor.parseMode(mode))
    /**
     * The parent and MIME type are ignored: the display name becomes both the file name and the
     * new document id, which openDocument resolves back to that file. An existing file of that
     * name is left as it is.
     */
    override fun createDocument(parent: String, mimeType: String, name: String): String {
        File(dir, name).createNewFile()
        return name
    }
}

@RunWith(RobolectricTestRunner::class)
class AutoBackupTaskTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * From the app's start: More -> Automatic backup -> Daily asks for the folder; the folder chosen
     * in the picker gets the backup at once (none written yet), and the date is kept.
     */
    @Test
    fun automaticBackupWritesItsFileToTheChosenFolder() {
        // Run before launching, so the screen's Compose effects and recompositions get dispatched
        // in this test.
        ComposeSupport.restartUiDispatcher()
        // The directory must exist, or createNewFile in createDocument fails.
        FolderProvider.dir = File(context.filesDir, "backups").apply { mkdirs() }
        // DocumentsProvider refuses to attach unless the info is exported, grants URI permissions
        // and requires MANAGE_DOCUMENTS for both reading and writing; the authority must match the
        // tree URI built below.
        Robolectric.buildContentProvider(FolderProvider::class.java).create(ProviderInfo().apply {
            authority = "test.backups"; exported = true; grantUriPermissions = true
            readPermission = "android.permission.MANAGE_DOCUMENTS"; writePermission = "android.permission.MANAGE_DOCUMENTS"
        })
        val menu = AppOptionsMenuTest()
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = launched.get()
        try {
            menu.choose("automatic_backup")
            menu.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val options = (ShadowDialog.getLatestDialog() as AlertDialog).listView as ListView
            // Position 1 of the options; the later check that backupInterval is DAILY confirms it
            // is the daily choice.
            options.performItemClick(options.getChildAt(1), 1, 1)
            menu.dialogOk()
            var picker = shadowOf(activity).nextStartedActivityForResult
            // The picker may start only after more looper turns, so each pass reads the next
            // started activity only while none has been seen; a later read would take a different
            // one.
            menu.idleUntil { picker = picker ?: shadowOf(activity).nextStartedActivityForResult; picker != null }
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
            val folder = DocumentsContract.buildTreeDocumentUri("test.backups", "root")
            // Answers the picker with the test provider's root as the chosen tree, as a user
            // picking that folder would.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(folder))
            // Waits for content, not just a file, because createDocument leaves an empty file
            // before the app writes into it.
            menu.idleUntil { FolderProvider.dir.listFiles()!!.any { it.length() > 0 } }

            // single() fails if the backup was written more than once.
            val file = FolderProvider.dir.listFiles()!!.single()
            assertTrue(file.name, file.name.matches(Regex("MedTimer_Backup_\\d{8}_\\d{6}\\.json")))
            val json = JsonParser.parseString(file.readText()).asJsonObject
            assertEquals(setOf("medicines", "events", "settings"), json.keySet())
            // The date may be stored after the file appears, so the test waits for the key before
            // reading it.
            menu.idleUntil { (((context as GeneratedComponentOwner).generatedComponent() as ApplicationComponent).prefsHolderProvider.get() as PrefsHolder).preferences.getString("last_automatic_backup", null) != null }
            val prefs = ((context as GeneratedComponentOwner).generatedComponent() as ApplicationComponent).prefsHolderProvider.get() as PrefsHolder
            // Stored as LocalDate's ISO text, e.g. "2024-03-05"; a run crossing midnight would
            // compare different days.
            assertEquals(LocalDate.now().toString(), prefs.preferences.getString("last_automatic_backup", null))
            assertEquals(BackupInterval.DAILY, prefs.state.value.backupInterval)
            // ResumableTask kind 0 says where it went.
            menu.idleUntil { ShadowToast.getTextOfLatestToast() != null }
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().matches(Regex("Backup saved as MedTimer_Backup_\\d{8}_\\d{6}\\.json")))
        } finally {
            menu.close(launched)
        }
    }
}

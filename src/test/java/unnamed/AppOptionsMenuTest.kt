package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.node.RootForTest
import androidx.core.content.FileProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.preference.ListPreference
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.torterix.medtimer.MainActivity
import com.torterix.medtimer.R
import com.torterix.medtimer.database.MedicineRoomDatabase
import com.torterix.medtimer.feature.ui.preferences.PreferencesFragment
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.PDFRenderer
import org.apache.pdfbox.text.PDFTextStripper
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The app bar's options menu on the app's start screen (the overview): Settings opens the preferences
 * (a setting chosen there is what the app reads); Backup writes the JSON backup of the database,
 * the events' CSV export writes the CSV, and Restore with the backup file chosen in the document
 * picker brings the data back into an emptied database and says so; a malformed file is refused with a message; a file
 * of the older format (the medicines on their own) is restored by the older formats' importer.
 * The events' and medicines' PDF exports write the database's rows (read with pdfbox; ShadowPdfDocument stands
 * in for the platform's native PDF writer); page 1 of the events is left in target/pdf/events-page1.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppOptionsMenuTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val app = (context as GeneratedComponentOwner).generatedComponent() as ApplicationComponent

    /** Frees Compose's app-wide UI dispatcher when an earlier test ended with a dispatch posted (README: Build and test). */
    @org.junit.Before
    fun restartCompose() {
        ComposeSupport.restartUiDispatcher()
    }

    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return ArrayList(global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>)
    }

    private fun nodes(view: View): List<SemanticsNode> {
        if (view is RootForTest) return view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        if (view is ViewGroup) return (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        return emptyList()
    }

    private fun tagged(tag: String): SemanticsNode? =
        windows().asReversed().flatMap { nodes(it) }.firstOrNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == tag }

    /** Runs the main looper while the app works on its own threads. */
    fun idleUntil(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        for (i in 0 until 2000) {
            if (looper.isIdle) looper.idleFor(Duration.ofMillis(16)) else looper.runOneTask()
            if (done()) return
            Thread.sleep(2)
        }
    }

    /** More, then the menu item [item]. */
    fun choose(item: String) {
        idleUntil { tagged("appbar_more") != null }
        tagged("appbar_more")!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { tagged("menu_$item") != null }
        tagged("menu_$item")!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { tagged("menu_$item") == null }
    }

    /** The message of the dialog shown last. */
    private fun message(): String? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()

    /** OK of the newest open dialog that has one (an export's progress dialog, without buttons, may still be open). */
    fun dialogOk() {
        val open = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && it.getButton(AlertDialog.BUTTON_POSITIVE)?.visibility == android.view.View.VISIBLE } }
        idleUntil { open() != null }
        open()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * Closes the screen (and resets the process-wide theme) and lets Compose finish its work on the main thread, so that no dispatch of
     * its main-thread dispatcher is left pending when Robolectric clears the looper for the next test;
     * then ends the app's background work. FileProvider keeps the roots of this test's data folder
     * (the exports' share sheet) in a static cache: cleared for the next test's folder.
     */
    fun close(launched: ActivityController<MainActivity>) {
        launched.pause().stop().destroy()
        // The theme chosen in the settings test is process-wide: back to the app's default, so the next
        // test's start doesn't recreate its activity while it runs.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        val looper = shadowOf(Looper.getMainLooper())
        for (i in 0 until 100) looper.idleFor(Duration.ofMillis(16))
        AppScheduling.stop(context)
        looper.idle()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /**
     * A new process's theme: AppCompat keeps the app-wide night mode and the open activities (also those
     * that earlier tests left open, which a theme change would make again) in statics.
     */
    private fun newProcessTheme() {
        AppCompatDelegate::class.java.getDeclaredField("sDefaultNightMode").apply { isAccessible = true }
            .setInt(null, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
    }

    private fun night(activity: Activity) =
        activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /**
     * Settings (DeferredAction kind 8) opens the preferences; Theme "Dark" is stored and applied at once
     * (the screen is made again, dark), and after a restart (the process's theme back to the default).
     */
    @Test
    fun settingsOpensThePreferencesAndTheChosenThemeIsApplied() {
        newProcessTheme()
        var launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = launched.get()
        try {
            assertTrue(!night(activity))
            // The overview draws its own app bar; the preferences get the window's, titled with their label.
            assertTrue(!activity.supportActionBar!!.isShowing)
            choose("settings")
            val shown = { activity.navHostFragment.childFragmentManager.primaryNavigationFragment }
            idleUntil { shown() is PreferencesFragment && shown()!!.isResumed }
            assertEquals(R.id.preferencesFragment, activity.navHostFragment.navController.currentDestination?.id)
            assertEquals("Settings" to true, activity.supportActionBar!!.title to activity.supportActionBar!!.isShowing)
            val theme = (shown() as PreferencesFragment).findPreference<ListPreference>("theme")!!
            if (theme.callChangeListener("DARK")) theme.value = "DARK"
            assertEquals(ThemeSetting.DARK, (app.prefsHolderProvider.get() as PrefsHolder).state.value.theme)
            idleUntil { night(launched.get()) }
            assertTrue(night(launched.get()))

            launched.pause().stop().destroy()
            newProcessTheme()
            launched = Robolectric.buildActivity(MainActivity::class.java).setup()
            assertTrue(night(launched.get()))
        } finally {
            close(launched)
        }
    }

    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /**
     * The menu's web link opens the project's page (DeferredAction kind 9); Help shows the help page
     * (MainViewModel): a link away from it opens in the browser, back goes back within the page, then
     * closes it (DispatchingBackCallback kind 1).
     */
    @Test
    fun webLinkAndHelpOpenTheProjectsPages() {
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = launched.get()
        try {
            choose("app_url")
            val link = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, link.action)
            assertEquals(context.getString(R.string.app_url), link.dataString)

            choose("help")
            val help = { activity.navHostFragment.childFragmentManager.findFragmentByTag("help") as MainViewModel? }
            idleUntil { help()?.dialog?.isShowing == true }
            val dialog = help()!!.requireDialog() as AppCompatDialog
            val page = webView(dialog.window!!.decorView)!!
            assertEquals(MainViewModel.HELP_URL, shadowOf(page).lastLoadedUrl)
            // A link that leaves the help page opens in the browser (ActionHandler mode 11).
            val away = Uri.parse("https://example.org/guide")
            val request = object : WebResourceRequest {
                override fun getUrl() = away
                override fun isForMainFrame() = true
                override fun isRedirect() = false
                override fun hasGesture() = true
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, request))
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(away, opened.data)
            // The page moved on to a section (the web view's history).
            shadowOf(page).pushEntryToHistory(MainViewModel.HELP_URL)
            shadowOf(page).pushEntryToHistory(MainViewModel.HELP_URL + "#reminder-types")
            dialog.onBackPressedDispatcher.onBackPressed()
            assertEquals(1, shadowOf(page).goBackInvocations)
            assertTrue(dialog.isShowing)
            dialog.onBackPressedDispatcher.onBackPressed()
            idleUntil { help() == null }
            assertTrue(help() == null)
        } finally {
            close(launched)
        }
    }

    @Test
    fun backupAndCsvExportWriteTheirFilesAndRestoreBringsTheDataBack() {
        val db = app.databaseProvider.get() as MedicineRoomDatabase
        val medicine = Medicine("Aspirin", 0, 0xFF00FF00.toInt(), true, 4, 7, 20.0, listOf(10.0), "pills", 2.0,
            "", true, 19000L, 20000L, false, 6.0, 1.5)
        runBlocking(Dispatchers.IO) {
            performSuspending(db, false, true) { db.medicineDao().insertAdapter.insertAndReturnId(it, medicine) }
            (app.eventSchedulerProvider.get() as EventScheduler).saveEvent(ReminderEvent(0, "Aspirin", "2", 0, false, DoseStatus.TAKEN,
                1_700_000_000L, 1_700_000_600L, 1, 0, 0, 0, false, false, listOf<Any>(), 0, "", ReminderType.TIME_BASED, 0.0, 0.0, "", false))
        }
        context.cacheDir.listFiles()?.forEach { it.delete() }
        val prefs = PrefsHolder(context).preferences
        prefs.edit().putBoolean("big_fonts", true).commit()
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = launched.get()
        try {
            choose("backup")
            dialogOk()
            var backup: File? = null
            idleUntil { backup = context.cacheDir.listFiles()?.firstOrNull { it.name.matches(Regex("MedTimer_Backup_\\d{8}_\\d{6}\\.json")) }; backup != null }
            val json = JsonParser.parseString(backup!!.readText()).asJsonObject
            assertEquals("Aspirin", json["medicines"].asJsonObject["list"].asJsonArray[0].asJsonObject["medicine"].asJsonObject["name"].asString)
            // The settings part (ViewWrapper kind 9) goes with it and comes back with the restore.
            assertTrue(json["settings"].asJsonObject["bigFonts"].asBoolean)
            prefs.edit().putBoolean("big_fonts", false).commit()

            choose("export_events_csv")
            var csv: File? = null
            idleUntil { csv = context.cacheDir.listFiles()?.firstOrNull { it.name.endsWith(".csv") && it.length() > 0 }; csv != null }
            // SuspendTask kind 1: the header, then the event's nine fields, the times last in ISO form.
            assertEquals(MonthMath.exportHeaders(context).joinToString(";"), csv!!.readLines()[0])
            assertTrue(csv!!.readLines()[1].startsWith(TimeFormatter.format(context, 1_700_000_000L) + ";Aspirin;2;"))
            assertTrue(csv!!.readLines()[1].endsWith(";2023-11-14T22:13:20Z;2023-11-14T22:23:20Z"))

            // Empty the medicines, then restore the backup file chosen in the document picker.
            runBlocking(Dispatchers.IO) { BackupRepository(db.medicineDao(), db.reminderDao(), db.reminderEventDao(), db.tagDao(), db).clearAll() }
            val medicines = app.medicineRepositoryProvider.get() as MedicineRepository
            assertTrue(runBlocking(Dispatchers.IO) { medicines.getFlow().first() }.isEmpty())
            choose("restore")
            dialogOk()
            // The exports' share sheets were started before the picker.
            var picker = shadowOf(activity).nextStartedActivityForResult
            idleUntil {
                while (picker != null && picker.intent.action != Intent.ACTION_OPEN_DOCUMENT) picker = shadowOf(activity).nextStartedActivityForResult
                if (picker == null) picker = shadowOf(activity).nextStartedActivityForResult
                picker?.intent?.action == Intent.ACTION_OPEN_DOCUMENT
            }
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(backup)))
            var restored: List<FullMedicine> = emptyList()
            idleUntil { restored = runBlocking(Dispatchers.IO) { medicines.getFlow().first() }; restored.isNotEmpty() }
            assertNotNull(restored.singleOrNull())
            assertEquals("Aspirin", restored.single().medicine.medicineName)
            idleUntil { prefs.getBoolean("big_fonts", false) }
            // The restore's progress dialog is shown first; the message follows.
            idleUntil { message() == context.getString(R.string.restore_successful) }
            assertEquals(context.getString(R.string.restore_successful), (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString())
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

            // A file that is no backup restores nothing and says so.
            val malformed = File(context.cacheDir, "notes.json").apply { writeText("{ not a backup") }
            choose("restore")
            dialogOk()
            var second = shadowOf(activity).nextStartedActivityForResult
            idleUntil { second = second ?: shadowOf(activity).nextStartedActivityForResult; second != null }
            shadowOf(activity).receiveResult(second.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(malformed)))
            idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true && (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() == context.getString(R.string.restore_failed) }
            assertEquals(context.getString(R.string.restore_failed), (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString())
            assertEquals(1, runBlocking(Dispatchers.IO) { medicines.getFlow().first() }.size)

            // A backup file of the older format (the medicines table on its own) is read by the older
            // formats' importer.
            runBlocking(Dispatchers.IO) { BackupRepository(db.medicineDao(), db.reminderDao(), db.reminderEventDao(), db.tagDao(), db).clearAll() }
            val older = File(context.cacheDir, "older.json").apply { writeText(json["medicines"].toString()) }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            choose("restore")
            dialogOk()
            var third = shadowOf(activity).nextStartedActivityForResult
            idleUntil { third = third ?: shadowOf(activity).nextStartedActivityForResult; third != null }
            shadowOf(activity).receiveResult(third.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(older)))
            idleUntil { message() == context.getString(R.string.restore_successful) }
            assertEquals(context.getString(R.string.restore_successful), message())
            assertEquals("Aspirin", runBlocking(Dispatchers.IO) { medicines.getFlow().first() }.single().medicine.medicineName)
        } finally {
            close(launched)
        }
    }

    /** The file that the export [item] offered through the share sheet (the chooser's title is its name), read as a PDF. */
    private fun exportedPdf(item: String): PDDocument {
        choose(item)
        var chooser: Intent? = null
        idleUntil { chooser = shadowOf(context as Application).nextStartedActivity ?: chooser; chooser?.action == Intent.ACTION_CHOOSER }
        @Suppress("DEPRECATION")
        assertEquals("application/pdf", chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        return Loader.loadPDF(File(context.cacheDir, chooser!!.getCharSequenceExtra(Intent.EXTRA_TITLE).toString()))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pdfExportsHoldTheRowsOfTheDatabase() {
        insertAspirinReminder(app.databaseProvider.get() as MedicineRoomDatabase, "after food")
        val events = (0 until 40).map {
            ReminderEvent(0, if (it % 2 == 0) "Aspirin" else "Vitamin D", "${it + 1} pills", 0, false, if (it % 3 == 0) DoseStatus.SKIPPED else DoseStatus.TAKEN,
                1_700_000_000L + it * 3600L, 1_700_000_600L + it * 3600L, 1, 0, 0, 0, false, false, listOf<Any>(), 0, "", ReminderType.TIME_BASED, 0.0, 0.0, "", false)
        }
        runBlocking(Dispatchers.IO) { events.forEach { (app.eventSchedulerProvider.get() as EventScheduler).saveEvent(it) } }
        // The times as the app formats them (the stand-in writes Helvetica, which has no narrow no-break space).
        val time = { at: java.time.Instant -> TimeFormatter.format(context, at).replace('\u202f', ' ') }
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val at8 = (app.timeFormatterProvider.get() as TimeFormatter).minutesToTimeString(8 * 60)
        try {
            exportedPdf("export_events_pdf").use { pdf ->
                val lines = PDFTextStripper().getText(pdf).lines()
                assertTrue(lines.contains(MonthMath.headerTitles(context).take(4).joinToString(" ")))
                for (e in events) {
                    val taken = if (e.status == DoseStatus.TAKEN) time(e.processedTimestamp) else ""
                    assertTrue(lines.contains("${time(e.remindedTimestamp)} ${e.medicineName} ${e.amount} $taken".trim()))
                }
                // 40 rows don't fit on one page: the table goes on on the next.
                assertEquals(2, pdf.numberOfPages)
                File("target/pdf").mkdirs()
                ImageIO.write(PDFRenderer(pdf).renderImageWithDPI(0, 100f), "png", File("target/pdf/events-page1.png"))
            }
            exportedPdf("export_medicines_pdf").use { pdf ->
                val lines = PDFTextStripper().getText(pdf).lines()
                assertEquals(context.getString(R.string.app_name) + " - " + context.getString(R.string.medicine_data), lines[0])
                assertEquals(listOf("Aspirin", "\u2022 " + context.getString(R.string.dosage) + ": 2", "$at8, after food"), lines.subList(2, 5))
            }
            // The medicines' CSV: a line per reminder, each written by SuspendTask kind 2.
            choose("export_medicines_csv")
            var csv: File? = null
            idleUntil { csv = context.cacheDir.listFiles()?.firstOrNull { it.name.endsWith(".csv") && it.length() > 0 }; csv != null }
            assertEquals(listOf("Aspirin;2;$at8, after food"), csv!!.readLines())
        } finally {
            close(launched)
        }
    }
}

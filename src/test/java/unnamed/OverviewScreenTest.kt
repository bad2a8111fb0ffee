package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId

/**
 * The overview screen with a reminder event of today in the database: it shows the event; tapping the
 * event's icon opens its actions, and "taken" marks the event taken in the database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OverviewScreenTest {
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

    /** Runs the main looper (an open popup keeps it busy every frame) while the database works on its own threads. */
    private fun idleUntil(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        for (i in 0 until 2000) {
            if (looper.isIdle) looper.idleFor(Duration.ofMillis(16)) else looper.runOneTask()
            if (done()) return
            Thread.sleep(2)
        }
    }

    @Test
    fun showsTheDaysEventAndTakenMarksItTaken() {
        val app = ApplicationComponent(ApplicationProvider.getApplicationContext())
        val events = app.eventSchedulerProvider.get() as EventScheduler
        val time = LocalDate.now().atTime(0, 1).atZone(ZoneId.systemDefault()).toEpochSecond()
        val saved = runBlocking(Dispatchers.IO) {
            events.saveEvent(ReminderEvent(0, "Aspirin", "1 pill", 0, false, DoseStatus.RAISED, time, time, 1, 0, 0, 0, false, false,
                listOf<Any>(), 0, "", ReminderType.TIME_BASED, 0.0, 0.0, "", false))
        } as ReminderEvent
        @Suppress("UNCHECKED_CAST")
        val emitter = (app.viewModelCreators[Emitter::class.java] as (Any?, Any?) -> Any).invoke(app, null) as Emitter
        emitter.loadDay(LocalDate.now())
        val controller = app.reminderNotificationControllerProvider.get() as ReminderNotificationController
        val launched = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = launched.get()
        activity.setContent {
            AppTheme {
                OverviewScreen.content(emitter, controller, app.prefsHolderProvider.get() as PrefsHolder, null,
                    remember { mutableStateOf(false) }, null, currentComposer)
            }
        }
        idleUntil { tagged("overview_event_card") != null }
        assertTrue(tagged("overview_event_card")!!.config[SemanticsProperties.Text].joinToString().contains("Aspirin"))

        tagged("overview_event_icon")!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { tagged("overview_action_taken") != null }
        tagged("overview_action_taken")!!.config[SemanticsActions.OnClick].action!!.invoke()
        var status: DoseStatus? = null
        idleUntil {
            status = runBlocking(Dispatchers.IO) { (events.loadEvent(saved.reminderEventId) as ReminderEvent?)?.status }
            status == DoseStatus.TAKEN
        }
        assertEquals(DoseStatus.TAKEN, status)
        // Close the screen (and its popups) so that the next test's windows are its own.
        launched.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

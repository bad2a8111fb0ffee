/*
 * Composes the overview event card and its action menu overlay side by side in a bare activity.
 * The card's icon callback opens the menu, and its coordinates callback anchors the menu. The menu
 * appears in its own popup window, so semantics are searched across every window the platform
 * window manager holds, newest first. The test taps the icon and checks the menu's three entries
 * from top to bottom. It then chooses taken and checks that the callback got TAKEN. Finally it
 * destroys the activity so its popups do not reach later tests.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.Instant

/**
 * The overview's event card with its action menu: the card shows the event; a tap on its icon opens
 * the menu at the icon with the event's actions (in the menu's order); choosing "taken" hands TAKEN on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OverviewActionMenuTest {
    /**
     * Collects merged semantics from every Compose root under the given view, at any depth.
     */
    private fun nodes(root: View): List<SemanticsNode> {
        val found = ArrayList<SemanticsNode>()
        fun walk(view: View) {
            if (view is RootForTest) found += view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found
    }

    /** Every window's views, the newest (this test's activity and popups) first when reversed. */
    private fun windows(): List<View> {
        // WindowManagerGlobal is a hidden platform class reached by reflection; its mViews list
        // holds the root view of each added window, popups included.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance)
        @Suppress("UNCHECKED_CAST")
        return ArrayList(views as List<View>)
    }

    /**
     * Searches newest windows first, so a popup's node wins over an older window with the same
     * tag; returns null when no node has the tag.
     */
    private fun tagged(tag: String): SemanticsNode? =
        windows().asReversed().flatMap { nodes(it) }.firstOrNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == tag }

    /** Runs the main looper's tasks (an open popup keeps it busy every frame) until done. */
    private fun idleUntil(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        // Capped at 3000 steps; at the cap it returns without failing, so the caller's following
        // lookup or assertion fails instead.
        for (i in 0 until 3000) {
            // An idle looper advances one 16 ms frame; a busy one runs a single task, so done() is
            // checked between tasks.
            if (looper.isIdle) looper.idleFor(Duration.ofMillis(16)) else looper.runOneTask()
            if (done()) return
        }
    }

    @Test
    fun iconOpensTheMenuAndTakenReachesTheCaller() {
        val event = OverviewEventContent(ReminderType.TIME_BASED, Instant.parse("2026-12-16T08:00:00Z"), "Aspirin", "1 pill", null, null, null, null, false, 0)
        val actions = object : ReminderActionSet {
            // Listed as reschedule, skipped, taken; the bounds check below expects the menu to
            // show them in the reverse order.
            override fun getActions(): List<Any> = listOf(ReminderAction.RESCHEDULE, ReminderAction.SKIPPED, ReminderAction.TAKEN)
            override suspend fun apply(visitor: ReminderNotificationController?): Any? = Unit
        }
        val chosen = ArrayList<Any?>()
        val launched = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = launched.get()
        activity.setContent {
            AppTheme {
                var open by remember { mutableStateOf(false) }
                var anchor by remember { mutableStateOf<LayoutCoordinates?>(null) }
                Box {
                    // The icon's click sets open, and the coordinates callback stores the anchor
                    // that the overlay receives on the next composition.
                    OverviewEventCardKt.OverviewEventCard(event, EventState.RAISED, null, null, true, true, actions, {}, {}, {},
                        { open = true }, Modifier, { coordinates: LayoutCoordinates -> anchor = coordinates }, currentComposer, 0)
                    OverviewMenuKt.ActionMenuOverlay(open, actions.getActions(), anchor,
                        { c: Composer, _: Int -> CardParts.EventIcon(EventState.RAISED, null, {}, null, c, 0) },
                        { open = false }, { action: Any? -> chosen += action; open = false }, currentComposer, 0)
                }
            }
        }
        idleUntil { tagged("overview_event_card") != null }
        val card = tagged("overview_event_card")!!
        assertTrue(card.config[SemanticsProperties.Text].joinToString().contains("Aspirin"))
        // Clicks the card's icon through its semantic action, which sets open and shows the menu.
        tagged("overview_event_icon")!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { tagged("overview_action_reschedule") != null && tagged("overview_action_taken") != null }
        assertTrue(tagged("overview_action_menu") != null)
        val shown = listOf("taken", "skipped", "reschedule").map { tagged("overview_action_$it") }
        assertTrue(shown.all { it != null })
        // The menu's order: taken above skipped above reschedule.
        assertTrue(shown[0]!!.boundsInWindow.top < shown[1]!!.boundsInWindow.top && shown[1]!!.boundsInWindow.top < shown[2]!!.boundsInWindow.top)
        // Chooses taken, the topmost entry.
        shown[0]!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { chosen.isNotEmpty() }
        assertEquals(listOf<Any?>(ReminderAction.TAKEN), chosen)
        // Close the screen (and its popups) so that the next test's windows are its own.
        launched.pause().stop().destroy()
        // Runs the teardown's posted work so the destroyed activity's windows are gone before the
        // next test.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

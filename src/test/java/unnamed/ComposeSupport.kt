package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.torterix.medtimer.database.MedicineRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * What the Compose tests of the app's screens share: the semantics nodes of all windows, a tap on a
 * tagged node, running the main looper until a condition holds, [restartUiDispatcher], and the
 * medicine with its reminder that the edit screens' tests start from.
 */
object ComposeSupport {
    /**
     * Compose's AndroidUiDispatcher.Main is one per JVM. When a test ends while it has a dispatch
     * posted on the main looper, Robolectric clears the looper's queue between tests and the post is
     * lost, but the dispatcher's "scheduled" flags stay set: it never posts again, so in every later
     * test in the same JVM no effect, collectAsState or recomposition runs (a screen keeps its first
     * frame: the overview's day list stays empty). Call at a test's start: clears the flags and posts
     * the dispatcher's work again.
     */
    @JvmStatic
    fun restartUiDispatcher() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val type = AndroidUiDispatcher::class.java
        fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(main)!!) {
            field("scheduledTrampolineDispatch").setBoolean(main, false)
            field("scheduledFrameDispatch").setBoolean(main, false)
        }
        main.dispatch(EmptyCoroutineContext, Runnable {})
    }

    @JvmStatic
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return ArrayList(global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>)
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What a window's draw does for its Compose views: the pending measure and layout. */
    @JvmStatic
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun layOut() {
        for (root in windows().flatMap { roots(it) }) {
            if (root.hasPendingMeasureOrLayout) root.measureAndLayoutForTest()
        }
    }

    private fun nodes(view: View): List<SemanticsNode> {
        if (view is RootForTest) return view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        if (view is ViewGroup) return (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        return emptyList()
    }

    /** The node with the test tag, in the topmost window that has one. */
    @JvmStatic
    fun tagged(tag: String): SemanticsNode? =
        windows().asReversed().flatMap { nodes(it) }.firstOrNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == tag }

    /** The nodes whose test tag starts with [prefix] (e.g. the overview's "overview_event_<index>" items), in the topmost window that has one. */
    @JvmStatic
    fun nodes(prefix: String): List<SemanticsNode> =
        windows().asReversed().map { window -> nodes(window).filter { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null }?.let { t -> t.startsWith(prefix) && t.drop(prefix.length).all(Char::isDigit) } == true } }
            .firstOrNull { it.isNotEmpty() } ?: emptyList()

    /** The texts of the tagged node (merged). */
    @JvmStatic
    fun texts(tag: String): String = tagged(tag)?.config?.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString() ?: ""

    @JvmStatic
    fun click(tag: String) {
        tagged(tag)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Runs the main looper (an open popup keeps it busy every frame) while the database works on its own
     * threads, and lays out the Compose views that wait for it. A Compose view whose content changed
     * inside its unchanged size (new items of a LazyColumn) only invalidates itself and measures in its
     * draw; Robolectric does not draw the windows, so without this a list that fills in after the
     * screen's first layout stays empty (the overview's day list when its events come in late).
     */
    @JvmStatic
    fun idleUntil(done: () -> Boolean): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        for (i in 0 until 1500) {
            if (looper.isIdle) looper.idleFor(Duration.ofMillis(16)) else looper.runOneTask()
            layOut()
            if (done()) return true
            Thread.sleep(2)
        }
        return false
    }

    /** Aspirin (stock 20 pills) with a daily 08:00 reminder of 2 stored in [db]; its id. */
    @JvmStatic
    fun insertAspirin(db: MedicineRoomDatabase): Int = runBlocking(Dispatchers.IO) {
        val id = performSuspending(db, false, true) { c: SQLiteConnection ->
            db.medicineDao().insertAdapter.insertAndReturnId(c, Medicine("Aspirin", 0, 0, false, 3, 0, 20.0,
                listOf(10.0), "pills", 1.0, "", false, 0L, 0L, false, 0.0, 0.0))
        }.toInt()
        val reminder = Reminder(id, 0, 480, 0L, 1, 0, "", 0L, "2", List(7) { true }, true, 0L, 0L, 0, 0, 0L,
            false, false, false, 480, 1320, false, 0.0, OutOfStockReminderType.OFF, ExpirationReminderType.OFF,
            NotificationImportance.SAME_AS_MEDICINE)
        @Suppress("UNCHECKED_CAST")
        performSuspending(db, false, true, ReminderWriter(db.reminderDao(), arrayListOf(reminder), 1) as (SQLiteConnection) -> Any?)
        id
    }
}

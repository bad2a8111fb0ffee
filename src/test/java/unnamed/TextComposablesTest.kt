package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The Java composables' Text call: shown inside the composition and updated when its state changes. */
@RunWith(RobolectricTestRunner::class)
class TextComposablesTest {
    @Test
    fun textShowsAndRecomposes() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val label = mutableStateOf("2 reminders")
        activity.setContent {
            AppTheme {
                // as ComposableLambda2 calls it: ellipsized title with a style, all else default
                TextComposables.text(label.value, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    ThemeLocals.localTheme.current.typography.titleStyle, currentComposer, 0, 24960, 110590)
                TextComposables.text("Inactive", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 262142)
            }
        }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("2 reminders", "Inactive"), texts(activity))
        label.value = "3 reminders"
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("3 reminders", "Inactive"), texts(activity))
    }

    private fun texts(activity: ComponentActivity): List<String> {
        val root = findRoot(activity.window.decorView)!!
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { it.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty() }.map { it.text }
    }

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }
}

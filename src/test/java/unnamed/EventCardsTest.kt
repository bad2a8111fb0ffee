package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The overview's selectable card in the app theme: tap and long press reach their actions only while enabled. */
@RunWith(RobolectricTestRunner::class)
class EventCardsTest {
    private fun card(enabled: Boolean, taps: MutableList<String>): SemanticsNode {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                val colors = CardColorFactory.containerColors(ThemeLocals.localTheme.current.colors.activeColor)
                EventCards.SelectableCard(true, enabled, { taps += "tap" }, { taps += "long" }, { taps += "double" },
                    Modifier.testTag("card"), colors, null) { Text("Aspirin 1 pill") }
            }
        }
        ShadowLooper.idleMainLooper()
        val root = findRoot(activity.window.decorView)!!
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "card" }
    }

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun tapAndLongPressWhileEnabled() {
        val taps = mutableListOf<String>()
        val node = card(true, taps)
        assertEquals("[Aspirin 1 pill]", node.config[SemanticsProperties.Text].toString())
        assertEquals(true, node.config[SemanticsProperties.Selected])
        node.config[SemanticsActions.OnClick].action!!.invoke()
        node.config[SemanticsActions.OnLongClick].action!!.invoke()
        assertEquals(listOf("tap", "long"), taps)
    }

    @Test
    fun disabledCardTakesNoTap() {
        val node = card(false, mutableListOf())
        assertEquals(true, node.config.contains(SemanticsProperties.Disabled))
    }
}

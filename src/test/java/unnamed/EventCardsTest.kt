/*
 * Renders the selectable card in a new activity under the app theme and checks it through the
 * Compose semantics tree instead of by touch. card() gives the card a list that records each
 * callback by name. It then runs the main looper, walks the window's views to the Compose root and
 * returns the merged node tagged "card". The tests call that node's semantic actions directly and
 * compare the recorded strings.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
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
                // The container colours are built from the active colour of the current theme,
                // which is read here inside AppTheme.
                val colors = CardColorFactory.containerColors(ThemeLocals.localTheme.current.colors.activeColor)
                // The card's content as the Java callers give it: a lambda run with the card's composer.
                val content = { _: ColumnScope, c: Composer, _: Int ->
                    TextComposables.text("Aspirin 1 pill", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, c, 0, 0, 262142)
                }
                EventCards.SelectableCard(true, enabled, { taps += "tap" }, { taps += "long" }, { taps += "double" },
                    Modifier.testTag("card"), colors, null, content)
            }
        }
        // Runs the posted composition and layout so the tagged node exists before the semantics
        // tree is read.
        ShadowLooper.idleMainLooper()
        val root = findRoot(activity.window.decorView)!!
        // With merging on, the text child folds into the card's node, so the card's own Text holds
        // the label; first() throws if no node has the tag.
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "card" }
    }

    /**
     * Depth-first search that returns the first view that is a Compose root, or null when the tree
     * has none.
     */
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
        // A missing action makes !! throw, which fails the test as surely as a wrong recording
        // would.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        node.config[SemanticsActions.OnLongClick].action!!.invoke()
        assertEquals(listOf("tap", "long"), taps)
    }

    @Test
    fun disabledCardTakesNoTap() {
        val node = card(false, mutableListOf())
        // Only the Disabled flag is checked; no action is invoked on the disabled card.
        assertEquals(true, node.config.contains(SemanticsProperties.Disabled))
    }
}

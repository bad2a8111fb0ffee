package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import com.torterix.medtimer.R

/** The parts of the overview's action menu (OverviewMenuKt) that the first commit names but does not hold. */

/** Where the action menu's popup opens: at the window's origin, so that the menu places its items at window positions. */
object Anchors {
    @JvmField
    val DEFAULT_POSITION: PopupPositionProvider = object : PopupPositionProvider {
        override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize) = IntOffset.Zero
    }
}

/** The circle that marks the event's icon while its action menu is open (the menu's first child). */
object StateIndicator {
    @JvmStatic
    fun render(expanded: Boolean, composer: Composer, changed: Int) {
        composeIn(composer) {
            Box(Modifier.size(48.dp).alpha(if (expanded) 1f else 0f).background(MaterialTheme.colorScheme.primaryContainer, CircleShape))
        }
    }
}

/** One action of the menu: a button with the action's name; a tap hands the action to onActionSelected. */
class ActionItemContent(private val onActionSelected: (Any?) -> Unit, private val action: ReminderAction, private val kind: Byte) :
    Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val label = when (action) {
            ReminderAction.TAKEN -> R.string.taken
            ReminderAction.SKIPPED -> R.string.skipped
            ReminderAction.ACKNOWLEDGED -> R.string.acknowledged
            ReminderAction.RERAISE -> R.string.reraise
            ReminderAction.RESCHEDULE -> R.string.reschedule
            ReminderAction.DELETE -> R.string.delete
        }
        composeIn(composer) {
            FilledTonalButton(onClick = { onActionSelected(action) }, modifier = Modifier.testTag("overview_action_" + action.name.lowercase())) {
                Text(stringResource(label))
            }
        }
    }
}

/**
 * Lays out the action menu: the indicator centred on the anchor's centre (offset), the content (the
 * event's icon) on it, and the shown actions beside it, one step (48 dp) to the side and stacked a
 * step apart around the centre's height, in the menu's order (ItemsRowPlacer places them).
 */
class ActionMenuMeasurePolicy(private val actions: List<*>, private val verticalStep: Float, private val offset: Long, private val horizontalStep: Float) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val first = measurables.first().measure(loose)
        val last = measurables.last().measure(loose)
        val items = ArrayList<PositionedItem>()
        val middle = (actions.size - 1) / 2f
        // The shown actions are the last ones of the list (the menu counts them up from the end).
        val shown = measurables.subList(1, measurables.size - 1)
        shown.forEachIndexed { k, measurable ->
            val index = actions.size - shown.size + k
            items.add(PositionedItem(horizontalStep, (index - middle) * verticalStep, measurable.measure(loose)))
        }
        val placer = ItemsRowPlacer(first, offset, first.width / 2f, items, this, last)
        @Suppress("UNCHECKED_CAST")
        return layout(constraints.maxWidth, constraints.maxHeight, emptyMap(), placer as (Placeable.PlacementScope) -> Unit)
    }
}

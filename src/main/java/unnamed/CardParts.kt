package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torterix.medtimer.R

/** Parts of the overview event card. */
object CardParts {
    /**
     * The modifier followed by one that reports where the card's icon box lies on screen, so that
     * the event's action menu can open at the icon.
     */
    @JvmStatic
    fun thenWith(modifier: Modifier, onPositioned: (LayoutCoordinates) -> Unit): Modifier =
        modifier.then(Modifier.onGloballyPositioned(onPositioned))

    /**
     * The card's leading icon: the event's state (pending, reminded, taken, skipped, snoozed until
     * home). Where the item offers actions, a tap on it hands them to iconAction (the overview then
     * opens its action menu at the icon).
     */
    @JvmStatic
    fun EventIcon(kind: EventState, actions: ReminderActionSet?, iconAction: (Any?) -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
        val icon = when (kind) {
            EventState.PENDING -> R.drawable.hourglass_split
            EventState.RAISED -> R.drawable.exclamation_triangle_fill
            EventState.TAKEN -> R.drawable.check2_circle
            EventState.SKIPPED -> R.drawable.x_circle
            EventState.LOCATION -> R.drawable.geo_alt_fill
        }
        composeIn(composer) {
            var m = (modifier ?: Modifier).testTag("overview_event_icon")
            if (actions != null) m = m.clickable { iconAction(actions) }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(painterResource(icon), contentDescription = kind.name, modifier = m.padding(12.dp))
                // On a card, the status label (LambdaAdapter kind 3) under the icon.
                if (actions != null) {
                    val context = LocalContext.current
                    val label = remember(context) { LambdaAdapter(context, 3.toByte()) }
                    label.invoke(Modifier, kind, currentComposer, 0)
                }
            }
        }
    }
}

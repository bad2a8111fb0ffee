package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/*
 * The composables that LambdaAdapter's app kinds call and no file holds: the event's status label
 * (kind 3, under the event's icon on an overview card) and the Compose calendar's weekday header
 * and day cell (kinds 1 / 2; the built analysis calendar is the View one, which has no place for them).
 */

/** A status label's appearance, remembered per status: shown. */
class LabelState {
    @JvmField
    val visible = MutableTransitionState(true)
}

/** remember keyed by the label's status. */
object SaverHelper {
    @JvmStatic
    fun remember(key: Any?, composer: Composer): LabelState {
        var state: LabelState? = null
        composeIn(composer) { state = remember(key) { LabelState() } }
        return state!!
    }

    /** animation-core's internal updateState (FourArgLambda kind 1, a stand-in): the scope's value goes into the state. */
    @JvmStatic
    fun updateState(event: UpdateEvent, state: RetryState) {
        state.valueState.value = event.valueState.value
    }
}

/** The status label's text in the given colour (packed Color), shown as its state says. */
object StatusLabels {
    @JvmStatic
    fun render(state: LabelState, text: String, modifier: Modifier?, color: Long, composer: Composer, changed: Int, defaults: Int) {
        composeIn(composer) {
            AnimatedVisibility(state.visible, enter = fadeIn()) {
                Text(text, (modifier ?: Modifier).testTag("overview_event_status"), color = Color(color.toULong()), style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}

/** The calendar's weekday header: the day's short name. */
object WeekdayRenderer {
    @JvmStatic
    fun render(day: DayOfWeek, composer: Composer, changed: Int) {
        composeIn(composer) { Text(day.getDisplayName(TextStyle.SHORT, Locale.getDefault()), style = MaterialTheme.typography.labelSmall) }
    }
}

/** The events of the calendar's days (ComposableLambda2 kind 2 names them DayEventsData, LambdaAdapter kind 2 DateMap). */
open class DayEventsData : HashMap<LocalDate, List<*>>()
class DateMap : DayEventsData()

/** The calendar's day cell: the day of the month and how many events it has. */
object ColorSpaceConversions {
    /** A text range packed as start and end (TaggedLambda kind 15, compose-ui-text's packing). */
    @JvmStatic
    fun pack(range: IntSpan): Long = (range.start.toLong() shl 32) or (range.end.toLong() and 0xffffffffL)

    @JvmStatic
    fun render(date: LocalDate, events: List<*>, modifier: Modifier?, composer: Composer, changed: Int) {
        composeIn(composer) {
            Text(if (events.isEmpty()) "${date.dayOfMonth}" else "${date.dayOfMonth} (${events.size})", modifier ?: Modifier)
        }
    }
}

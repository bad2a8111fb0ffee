package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.text.format.DateFormat
import androidx.fragment.app.FragmentActivity
import java.time.LocalTime
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The texts of a reminder row in the medicine editor: the time (its label and text, when the
 * row shows a time) and the amount, with the reminder's summary below. ComposeLambda2 kind 20 is
 * its restart lambda. (Other files' CalendarContent members are other things under this name.)
 */
object CalendarContent {
    /**
     * Shows the time picker at [time] (title [titleRes] when not null; 24-hour clock for a delay,
     * [twentyFourHour], else as the device shows times); OK hands hour and minute to [onPicked].
     */
    @JvmStatic
    fun showTimePicker(context: Context, time: LocalTime, titleRes: Int?, twentyFourHour: Boolean, onPicked: Function2<Any?, Any?, Any?>) {
        val format = if (twentyFourHour || DateFormat.is24HourFormat(context)) 1 else 0
        @Suppress("UNCHECKED_CAST")
        val picker = TimePickers.create(time.hour, time.minute, titleRes, format, onPicked as Function2<Any, Any, Any>)
        var owner = context
        while (owner !is FragmentActivity && owner is ContextWrapper) owner = owner.baseContext
        picker.show((owner as FragmentActivity).supportFragmentManager, "time_picker")
    }

    /** compose-foundation's scroll step (FourArgLambda kind 5): a delta under half a pixel counts as none. */
    @JvmStatic
    fun isNearZero(value: Float): Boolean = kotlin.math.abs(value) < 0.5f

    @JvmStatic
    @Composable
    fun render(item: ReminderItem) {
        Column {
            Row {
                if (item.timeVisible) {
                    Text(stringResource(item.timeLabel) + " " + item.timeText)
                    Spacer(Modifier.width(12.dp))
                }
                Text(item.amount)
            }
            Text(item.summary)
        }
    }
}

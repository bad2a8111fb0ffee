package unnamed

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

package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/**
 * The title of a weekday column of the calendar: the day's short name, centred in its column.
 * Java composables call it (ComposeLambda2 kind 9 is its restart lambda).
 */
object WeekdayContent {
    @JvmStatic
    fun render(day: DayOfWeek, composer: Composer, changed: Int) {
        composeIn(composer) {
            Text(
                text = day.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
        }
    }
}

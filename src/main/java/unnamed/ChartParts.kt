package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/*
 * Chart parts of the Compose analysis screen of another version that ComposableContent's chart kinds
 * name (12: a metric chart; the series of 7 / 10 are stand-ins, stubs/unnamed/ChartInternals.kt).
 * The built analysis is the View one (StatisticsFragment), so nothing reaches them.
 */

/** A metric chart: its title and its values, each a tap to onSelect. */
object ChartParts {
    @JvmStatic
    fun metricChart(data: List<*>, title: String, onSelect: Function1<*, *>, composer: Composer) {
        composeIn(composer) {
            Column {
                Text(title, style = MaterialTheme.typography.titleSmall)
                @Suppress("UNCHECKED_CAST")
                data.forEachIndexed { index, value -> Text("$value", Modifier.clickable { (onSelect as (Any?) -> Any?)(index) }) }
            }
        }
    }
}

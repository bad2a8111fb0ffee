@file:JvmName("ColumnChartCards")

package unnamed

import android.graphics.Color
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.androidplot.xy.BarFormatter
import com.androidplot.xy.SimpleXYSeries
import com.androidplot.xy.StepMode
import com.androidplot.xy.XYGraphWidget
import com.androidplot.xy.XYPlot
import java.text.FieldPosition
import java.text.Format
import java.text.ParsePosition

/**
 * The doses taken per day and medicine as columns in a card (MultiContentLambda kind 3: a
 * ChartsState's days, each medicine's values, names, the day labels and the series colours). The
 * first commit's own version (AppLocaleHelper.columnChartCard, a Compose chart library's column
 * chart) stays out with the rest of AppLocaleHelper; this one draws the same data with the
 * build's chart library, as the analysis tab does (StatisticsFragment.show). An empty day list
 * shows the empty card; with days but no series, one series of zeros is drawn.
 */
@Composable
fun columnChartCard(
    xValues: List<*>,
    series: List<*>,
    seriesNames: List<*>,
    xLabels: List<*>,
    seriesColors: List<*>,
    modifier: Modifier,
) {
    Card(modifier.fillMaxSize()) {
        if (xValues.isEmpty()) {
            return@Card
        }
        AndroidView(factory = { XYPlot(it, "") }, modifier = Modifier.fillMaxSize(), update = { plot ->
            plot.clear()
            val columns = if (series.isEmpty()) listOf(List(xValues.size) { 0 }) else series
            columns.forEachIndexed { i, values ->
                val name = seriesNames.getOrNull(i) as String? ?: ""
                val color = seriesColors.getOrNull(i) as Int? ?: Color.GRAY
                plot.addSeries(
                    SimpleXYSeries((values as List<*>).map { it as Number }, SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, name),
                    BarFormatter(color, Color.TRANSPARENT)
                )
            }
            plot.setRangeStep(StepMode.INCREMENT_BY_VAL, 1.0)
            plot.graph.getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).format = object : Format() {
                override fun format(value: Any, buffer: StringBuffer, position: FieldPosition): StringBuffer {
                    val index = Math.round((value as Number).toFloat())
                    return buffer.append(xLabels.getOrNull(index) as String? ?: "")
                }

                override fun parseObject(source: String, position: ParsePosition): Any? = null
            }
            plot.redraw()
        })
    }
}

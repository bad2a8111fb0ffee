package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torterix.medtimer.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.CoroutineScope

/*
 * The parts of the overview's day pager (OverviewDayContent) that the first commit names but no file
 * holds: the day's content, its transition, the drag's day step, the log-dose button's content, and
 * the forwarders to Compose APIs that Java can't call.
 */

/**
 * The content of a day (OverviewDayContent's AnimatedContent): the date's items in a list, each
 * row ReminderListItemContent mode 1 (tap, double tap, icon tap go to the given callbacks), the day
 * header above them (a tap: onDayClick); a day asked for is scrolled to (SuspendBlock kind 7).
 */
class DayContentLambda(
    private val navigator: MapRemover,
    private val repository: ReminderManager,
    private val eventSink: EventSink,
    private val onClick: Function1<*, *>,
    private val onDoubleClick: Function1<*, *>,
    private val onIconClick: Function2<*, *, *>,
    private val onDayClick: Function0<*>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, target: Any?, composer: Any?, changed: Any?): Any? {
        val date = target as LocalDate
        composeIn(composer as Composer) {
            val items = eventSink.itemsOf(date)
            val listState = rememberLazyListState()
            val loader = remember(listState) { LoaderState(listState) }
            loader.items = items
            val scrolling = remember { mutableStateOf<Any?>(false) }
            val requested = eventSink.requestedDay
            LaunchedEffect(requested, items) {
                if (requested == date) {
                    @Suppress("UNCHECKED_CAST")
                    (SuspendBlock(loader, date, scrolling, null, 7) as suspend CoroutineScope.() -> Any?).invoke(this)
                }
            }
            @Suppress("UNCHECKED_CAST")
            val rows = ReminderListItemContent(
                items, eventSink.listState, onClick as Function1<Any?, Any?>, onDoubleClick as Function1<Any?, Any?>,
                onIconClick as Function2<Any?, Any?, Any?>, navigator,
            )
            LazyColumn(Modifier.fillMaxSize().testTag("overview_day_list"), state = listState, contentPadding = PaddingValues(8.dp)) {
                if (items.isEmpty()) {
                    item {
                        Sizes.dayPicker(date.toEpochDay().toInt(), { _: Any? -> onDayClick() }, currentComposer)
                        Text(stringResource(R.string.no_events), Modifier.padding(16.dp))
                    }
                }
                items(items.size) { index -> rows.invoke(this, index, currentComposer, 0) }
                // Room below the last card for the log-dose button.
                item { Spacer(Modifier.height(88.dp)) }
            }
        }
        return Unit
    }
}

/** The day's transition (kind 6): a later day slides in from the end, an earlier one from the start. */
class ContentKeyLambda(private val kind: Byte) : (AnimatedContentTransitionScope<LocalDate>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<LocalDate>): ContentTransform =
        if (scope.targetState.isAfter(scope.initialState)) {
            slideInHorizontally { it } togetherWith slideOutHorizontally { -it }
        } else {
            slideInHorizontally { -it } togetherWith slideOutHorizontally { it }
        }
}

/** The log-dose button's icon and text. */
object LogDoseButton {
    @JvmField
    val ICON_CONTENT: Function2<Composer, Int, Unit> = { composer, _ ->
        composeIn(composer) { Icon(Icons.Filled.Add, stringResource(R.string.log_manual_dose)) }
    }

    @JvmField
    val TEXT_CONTENT: Function2<Composer, Int, Unit> = { composer, _ ->
        composeIn(composer) { Text(stringResource(R.string.log_manual_dose)) }
    }
}

/** The largest height that a BoxWithConstraints gives its content (Constraints is an inline class Java can't read). */
object ConstraintsUtils {
    @JvmStatic
    fun maxHeight(scope: BoxWithConstraintsScope): Int = scope.constraints.maxHeight
}

/** The day pager's horizontal drag: once a drag passes the threshold, onDrag gets the day offset (one step per drag). */
object DragSupport {
    /** The state of a drag that has not passed the threshold yet. */
    const val INIT = 0

    @JvmStatic
    fun horizontalDrag(modifier: Modifier, threshold: Float, onDrag: Function1<Any?, Any?>): Modifier =
        modifier.pointerInput(threshold, onDrag) {
            var total = 0f
            var state = INIT
            detectHorizontalDragGestures(onDragStart = { total = 0f; state = INIT }) { _, amount ->
                total += amount
                if (state == INIT && (total > threshold || total < -threshold)) {
                    state = 1
                    // The day offset from the shown day (FourArgLambda kind 7): a drag to the right
                    // shows the day before, to the left the day after.
                    onDrag(if (total > 0) -1 else 1)
                }
            }
        }
}

/** The alignments of the overview's pager (its day content, its log-dose button) and of ComposableContent's layouts. */
object IconSlot {
    @JvmField
    val CONTENT_ALIGNMENT: Alignment = Alignment.TopCenter

    @JvmField
    val BUTTON_ALIGNMENT: Alignment = Alignment.BottomEnd

    /** The alignments that ComposableContent's sheet, box and column kinds pass. */
    @JvmField
    val TOP_START: Alignment = Alignment.TopStart

    @JvmField
    val START: Alignment.Horizontal = Alignment.Start

    @JvmField
    val CENTER_HORIZONTALLY = Color2(Alignment.CenterHorizontally)
}

/** LazyItemScope's item modifier (animateItem, whose defaults Java can't pass). */
object LayoutScope {
    @JvmStatic
    fun timePicker(scope: LazyItemScope, modifier: Modifier): Modifier = with(scope) { modifier.animateItem() }
}

/** The overview's day header: the date; a tap hands the day to onClick. Nothing where the item carries no day. */
internal fun dayHeader(day: Int?, onClick: (Any?) -> Any?, composer: Composer) {
    if (day == null) return
    composeIn(composer) {
        Text(
            LocalDate.ofEpochDay(day.toLong()).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)),
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.fillMaxWidth().clickable { onClick(day) }.padding(8.dp).testTag("overview_day_label"),
        )
    }
}

/** The log-dose button: material3's ExtendedFloatingActionButton (its colours are inline classes Java can't pass). */
internal fun logDoseButton(
    icon: Function2<Composer, Int, Unit>, text: Function2<Composer, Int, Unit>, onClick: Function0<*>, modifier: Modifier, expanded: Boolean,
    composer: Composer,
) {
    composeIn(composer) {
        ExtendedFloatingActionButton(
            text = { text(currentComposer, 0) }, icon = { icon(currentComposer, 0) }, onClick = { onClick() }, modifier = modifier, expanded = expanded,
        )
    }
}

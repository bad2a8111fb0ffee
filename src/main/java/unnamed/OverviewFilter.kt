package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import com.torterix.medtimer.R

/*
 * The overview's event filter (ComposableContent kinds 18 the sheet, 20 its chips) and the parts that
 * the chips name but no file holds: which states the overview lists, the catalog of the chips, the
 * chip, and the chip's tooltip (its label; material3's tooltip box, state and position).
 */

/** A state of the overview's events that the filter lists or leaves out. */
enum class FilterType(@JvmField val state: EventState) { RAISED(EventState.RAISED), TAKEN(EventState.TAKEN), SKIPPED(EventState.SKIPPED) }

/** The states chosen (the overview lists the events of these). */
class SelectedFilters(private val types: Set<FilterType>) : Set<FilterType> by types {
    fun toggled(type: FilterType) = SelectedFilters(if (type in types) types - type else types + type)

    /** Whether an item of the state is listed (states that no chip names always are). */
    fun shows(state: EventState) = FilterType.entries.none { it.state == state } || types.any { it.state == state }
}

/** The filter's choice. */
class FilterState {
    @JvmField
    val selected: MutableState<SelectedFilters> = mutableStateOf(SelectedFilters(FilterType.entries.toSet()))
}

/** Whether the filter sheet is open. */
class SelectionModel {
    @JvmField
    val open: MutableState<Boolean> = mutableStateOf(false)
}

/** How the chips select: each chip toggles its own state. */
class FilterSelection

/** A catalog entry: the state, its icon, its label. */
class ValueTriple(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?)

/** The filter's chips in their order: the card icons and the status labels of the states. */
object FilterCatalog {
    @JvmField
    val ENTRIES: List<ValueTriple> = listOf(
        ValueTriple(FilterType.RAISED, R.drawable.exclamation_triangle_fill, R.string.reminded),
        ValueTriple(FilterType.TAKEN, R.drawable.check2_circle, R.string.taken),
        ValueTriple(FilterType.SKIPPED, R.drawable.x_circle, R.string.skipped),
    )
}

/** The sheet (FilterSheetKt.filterSheet's body). */
object OverviewFilter {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun sheet(selection: SelectionModel, filterState: FilterState, onChange: Function1<*, *>, composer: Composer) {
        if (!selection.open.value) return
        composeIn(composer) {
            ModalBottomSheet(onDismissRequest = { selection.open.value = false }, modifier = Modifier.testTag("overview_filter_sheet")) {
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.filter), style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.height(8.dp))
                    val chosen = filterState.selected.value
                    @Suppress("UNCHECKED_CAST")
                    val onToggle = { type: Any? -> (onChange as (Any?) -> Any?)(chosen.toggled(type as FilterType)) }
                    Row { ComposableContent(chosen, FilterSelection(), onToggle, 20.toByte()).invoke(currentComposer, 0) }
                    Spacer(Modifier.height(24.dp))
                }
            }
        }
    }
}

/** A chip of the filter: its state's icon and label, its colours animated by whether it is chosen; a tap toggles it. */
class FilterChipLambda(
    private val selection: FilterSelection, private val containerState: AnimatedState, private val type: FilterType, private val contains: Boolean,
    private val onToggle: Function1<*, *>, private val contentState: AnimatedState, private val iconRes: Int, private val label: String,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer) {
            val container = (containerState.state as State<Color>).value
            val content = (contentState.state as State<Color>).value
            FilterChip(
                selected = contains, onClick = { (onToggle as (Any?) -> Any?)(type) },
                label = { Text(label) }, leadingIcon = { Icon(painterResource(iconRes), null) },
                colors = FilterChipDefaults.filterChipColors(
                    containerColor = container, selectedContainerColor = container, labelColor = content, selectedLabelColor = content,
                    iconColor = content, selectedLeadingIconColor = content,
                ),
                modifier = Modifier.padding(end = 8.dp).testTag("overview_filter_${type.name.lowercase()}"),
            )
        }
        return Unit
    }
}

/** A chip's tooltip: its label. */
class TooltipTextLambda(private val label: String, private val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer) { Surface(shape = MaterialTheme.shapes.small) { Text(label, Modifier.padding(8.dp, 4.dp)) } }
        return Unit
    }
}

/** The tooltip's caret (its size in dp). */
class CaretSpec(@JvmField val width: Float, @JvmField val height: Float)
object TooltipConfig {
    @JvmField
    val CARET = CaretSpec(16f, 8f)
}

/** The tooltip's state (material3's TooltipState), made for its caret. */
@OptIn(ExperimentalMaterial3Api::class)
class TooltipStateHolder(@JvmField val caret: CaretSpec) {
    @JvmField
    val state: TooltipState = androidx.compose.material3.TooltipState()
}

/** Where the tooltip shows: centred above its anchor, spacing pixels apart, inside the window (windowSize packs width and height). */
class TooltipPositioner(private val spacing: Int, private val windowSize: Long) : PopupPositionProvider {
    override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset {
        val x = (anchorBounds.left + (anchorBounds.width - popupContentSize.width) / 2).coerceIn(0, maxOf(0, windowSize.width - popupContentSize.width))
        val above = anchorBounds.top - popupContentSize.height - spacing
        return IntOffset(x, if (above < 0) anchorBounds.bottom + spacing else above)
    }
}

/** material3's TooltipBox as the chips call it (its tooltip and content are Java-made composable lambdas). */
object TooltipKit {
    @JvmField
    val DEFAULT_SPEC = ShapeSpec()

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun tooltipBox(
        positioner: TooltipPositioner, tooltip: Function2<*, *, *>, state: TooltipStateHolder, modifier: Modifier?, focusable: Boolean,
        content: Function2<*, *, *>, composer: Composer, changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        composeIn(composer) {
            TooltipBox(positioner, { (tooltip as (Composer, Int) -> Any?)(currentComposer, 0) }, state.state, modifier ?: Modifier, focusable) {
                (content as (Composer, Int) -> Any?)(currentComposer, 0)
            }
        }
    }
}

/** The options of a segmented row: their labels and the chosen one. */
class SegmentOptions(@JvmField val labels: List<String>, @JvmField val selected: Int)

/**
 * A segmented row (DbCloser.segmentedRow; its restart lambda is ComposableContent kind 24): one button
 * per option, the chosen one marked; a tap hands the option's index to onSelect. It is the view toggle
 * of the Compose analysis screen of another version; the built analysis (View) has its own buttons.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun segmentedRow(options: SegmentOptions, onSelect: Function1<*, *>, modifier: Modifier, composer: Composer) {
    composeIn(composer) {
        SingleChoiceSegmentedButtonRow(modifier) {
            options.labels.forEachIndexed { index, label ->
                @Suppress("UNCHECKED_CAST")
                SegmentedButton(
                    selected = index == options.selected, onClick = { (onSelect as (Any?) -> Any?)(index) },
                    shape = SegmentedButtonDefaults.itemShape(index, options.labels.size),
                ) { Text(label) }
            }
        }
    }
}

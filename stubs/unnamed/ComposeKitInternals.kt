@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNUSED_PARAMETER")
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.offset
import androidx.compose.animation.animateColorAsState
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope

/*
 * Stand-ins for the Compose (foundation / material3 / ui) internals that the library kinds of
 * ComposableContent name under invented names: the time picker's dial and AM/PM row (kinds 1, 3, 4,
 * 13), bottom-sheet and tooltip parts (0, 2, 5, 8, 9, 15, 25, 26, default), the slider (6, 23), the
 * navigation suite scaffold (16, 17), the close button (19) and the @Preview host (21). Each forwards
 * to the served Compose API it stands for, with the parameters the first commit passes.
 */

/** Window-insets padding values (the sheet's / navigation suite's insets), optionally limited to some sides. */
open class PaddingInsets(@JvmField val insets: WindowInsets)
class DurationSource(source: Any?, @JvmField val sides: Int) :
    PaddingInsets(if (source is PaddingInsets) source.insets else (source as InsetsUnion).insets)

/** The union of two window insets, and one of them. */
class InsetsUnion(first: InsetsValue, second: InsetsValue) {
    @JvmField val insets: WindowInsets = first.insets.union(second.insets)
    constructor(insets: WindowInsets) : this(InsetsValue(insets), InsetsValue(WindowInsets(0, 0, 0, 0)))
}
class InsetsValue(@JvmField val insets: WindowInsets)

/** The current window insets (WindowInsets.navigationBars / displayCutout). */
class TextMeasure(@JvmField val navigationBars: InsetsValue, @JvmField val displayCutout: InsetsValue) {
    companion object {
        @JvmStatic
        fun current(composer: Composer): TextMeasure {
            var result: TextMeasure? = null
            composeIn(composer) { result = TextMeasure(InsetsValue(WindowInsets.navigationBars), InsetsValue(WindowInsets.displayCutout)) }
            return result!!
        }
    }
}

/** The insets' holder cache (WindowInsetsHolder's). */
object InsetsCache {
    @JvmField val INSTANCES = WeakHashMap<Any, Any>()
}

/** Safe-drawing insets and string resources as composables called from Java. */
object ResourceHelpers {
    @JvmStatic
    fun safeDrawingInsets(composer: Composer): InsetsUnion {
        var result: InsetsUnion? = null
        composeIn(composer) { result = InsetsUnion(WindowInsets.safeDrawing) }
        return result!!
    }

    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String {
        var result = ""
        composeIn(composer) { result = stringResource(id) }
        return result
    }
}

/** Modifier.Companion as the first commit names it. */
object DensityHolder {
    @JvmField val INSTANCE: Modifier = Modifier
}

/** Layout helpers: insets padding, the sheet's slot layout, its close button's text. */
object LayoutKit {
    @JvmStatic
    fun insetsPadding(modifier: Modifier, insets: Any?): Modifier =
        modifier.windowInsetsPadding(if (insets is PaddingInsets) insets.insets else (insets as InsetsUnion).insets)

    @JvmStatic
    fun insetsModifier(padding: PaddingInsets): Modifier = Modifier.windowInsetsPadding(padding.insets)

    @JvmStatic
    fun slotLayout(sheetContent: Function2<Any?, Any?, Any?>, modifier: Modifier, body: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) {
        composeIn(composer) {
            Box(modifier) {
                body(currentComposer, 0)
                sheetContent(currentComposer, 0)
            }
        }
    }

    @JvmField
    val CLOSE_CONTENT: Function2<Composer, Int, Unit> = { c, _ -> composeIn(c) { Text(stringResource(android.R.string.cancel)) } }
}

/** Padding, a top arrangement, LaunchedEffect and the segmented row's helpers. */
object DbCloser {
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top

    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** The app's segmented row (ComposableContent kind 24 restarts it). */
    @JvmStatic
    fun segmentedRow(options: SegmentOptions, onSelect: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1447238217)
        segmentedRow(options, onSelect, modifier, composer)
        composer.endRestartGroup()?.updateScope(ComposableContent(options, onSelect, modifier, 24.toByte()) as (Composer, Int) -> Unit)
    }

    @JvmStatic
    fun launchedEffect(block: Function2<*, *, *>, composer: Composer, key: Any?) {
        composeIn(composer) { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
    }
}

/** A semantics block / a remembered modifier block of the sheet (both modifier lambdas). */
class SemanticsBlock(private val kind: Byte) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}
class RememberedLambda(private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {}
}

/** Attaches a semantics (or other modifier) block. */
object ClipboardExporter {
    @JvmStatic
    fun attach(modifier: Modifier, block: Any?): Modifier =
        if (block is SemanticsBlock) modifier.semantics { block(this) } else modifier
}

/** An alignment as the sheet's column passes it, a spaced arrangement, its alignment lambda. */
class Color2(@JvmField val alignment: Alignment.Horizontal)
class PathOperation(@JvmField val space: Float, @JvmField val alignment: AlignmentLambda) {
    companion object {
        /** The scopes recorded in a slot-table group, from the slot on or all of the group's (TaggedLambda kind 14). */
        @JvmStatic
        fun collectScopes(reader: SlotCursor, group: Int, slot: Int?): ArrayList<Any?> {
            val start = SlotLayout.dataAnchor(reader.groups, group)
            val end = if (group + 1 < reader.groupsSize) reader.groups[(group + 1) * 5 + 4] else reader.slotsSize
            val result = ArrayList<Any?>()
            for (i in (slot ?: 0) until end - start) {
                (reader.slotAt(group, i) as? KeyedScope)?.let { result.add(it) }
            }
            return result
        }
    }
}
class AlignmentLambda(private val kind: Byte)

/** foundation's column measure policy (ColumnKt.columnMeasurePolicy) with the first commit's arguments. */
object ColumnLayout {
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int): MeasurePolicy {
        val vertical = if (arrangement is PathOperation) Arrangement.spacedBy(arrangement.space.dp) else arrangement as Arrangement.Vertical
        val horizontal = if (alignment is Color2) alignment.alignment else alignment as Alignment.Horizontal
        var policy: MeasurePolicy? = null
        composeIn(composer) { policy = columnMeasurePolicy(vertical, horizontal, currentComposer, 0) }
        return policy!!
    }
}

/** foundation's ColumnScopeInstance. */
object ColumnScopeObject {
    @JvmField val INSTANCE: ColumnScope = ColumnScopeInstance
}

/** A spacer. */
object ChangedBits {
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) {
        composeIn(composer) { Spacer(modifier) }
    }
}

/** Box measure policies and an empty box. */
class BoxPolicy(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy
object ProviderKey {
    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): BoxPolicy = BoxPolicy(maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints))

    @JvmStatic
    fun box(modifier: Modifier, composer: Composer, changed: Int) {
        composeIn(composer) { Box(modifier) }
    }
}

/** Runs a node's content, then ends the node (Compose's inlined Layout). */
object ContentInvoker {
    @JvmStatic
    fun invokeAndEndNode(changed: Int, content: Function2<Any?, Any?, Any?>, composer: Composer, end: Boolean) {
        content(composer, changed)
        if (end) composer.endNode()
    }
}

/** A modifier lambda over a state (the indicator's offset), and graphics modifiers. */
class IndicatorLambda(private val state: Any?, private val kind: Byte) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = IntOffset.Zero
}
object GraphicsModifiers {
    @JvmStatic
    fun graphicsLayer(modifier: Modifier, block: Function1<*, *>): Modifier = modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)

    @JvmStatic
    fun offsetBlock(modifier: Modifier, block: Function1<*, *>): Modifier = modifier.offset(block as Density.() -> IntOffset)

    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: CornerShape): Modifier = modifier.background(Color(color.toULong()), shape.shape)
}

/** A layout id. */
object LayoutIds {
    @JvmStatic
    fun layoutId(modifier: Modifier, id: String): Modifier = modifier.layoutId(id)
}

/** A rounded shape, and the indicator's colours. */
class CornerShape(@JvmField val shape: Shape)
class IndicatorColors(@JvmField val containerColor: Long)

/** A state (MutableState) as the sheet and slider kinds name it. */
interface ProgressFlow : androidx.compose.runtime.MutableState<Any?>

/** An animated state (of a colour or an offset). */
class AnimatedState(@JvmField val state: State<*>)

/** material3's internal time picker parts: its state, the clock dial, the AM/PM indicator row and its style. */
class Throwable_Delegate
class IndicatorStyle
object IndicatorStyles {
    @JvmField val DEFAULT = IndicatorStyle()
}
class ScreenController
class ClickLambda(private val onSelect: Function1<*, *>, private val state: Any?, private val controller: ScreenController?, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (onSelect as (Any?) -> Any?)(value)
    }
}
class WeightModifier(@JvmField val weight: Float, @JvmField val fill: Boolean)
object TimePickerKt {
    @JvmStatic
    fun clockDial(dial: Throwable_Delegate, onChange: Function1<*, *>, onDone: Function0<*>, composer: Composer, changed: Int) {}

    @JvmStatic
    fun indicatorRow(style: IndicatorStyle, modifier: Any?, onClick: Function1<*, *>, composer: Composer, changed: Int) {}

    @JvmField
    val CONFIRM_CONTENT: Function2<Composer, Int, Unit> = { c, _ -> composeIn(c) { Text(stringResource(android.R.string.ok)) } }
}

/** material3's colour-scheme initialisation (a no-op outside its preview). */
object ColorSchemeHolder {
    @JvmStatic
    fun ensureInitialized(value: Int, composer: Composer) {}
}

/** A text button with the first commit's arguments (material3 TextButton). */
object Buttons {
    @JvmStatic
    fun textButton(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int) {
        composeIn(composer) { TextButton(onClick = { onClick() }, modifier = modifier ?: Modifier) { content(currentComposer, 0) } }
    }
}

/** A bottom sheet's dismiss target and its dismiss / close lambdas. */
class DismissTarget
class DismissLambda(private val scope: Any?, private val state: Any?, private val target: DismissTarget?, private val kind: Byte) : () -> Unit {
    override fun invoke() {}
}
class ActionLambda(private val onConfirm: Function1<*, *>, private val onDismiss: Function0<*>, private val state: Any?, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}

/** A scroll state and scrolling helpers. */
class ScrollPosition(@JvmField val state: ScrollState)
object ScrollAnimations {
    @JvmStatic
    fun verticalScroll(modifier: Modifier, scroll: ScrollPosition, enabled: Boolean): Modifier = modifier.verticalScroll(scroll.state, enabled)

    @JvmStatic
    fun fillWidth(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    @JvmStatic
    fun tween(duration: Int, delay: Int, easing: Any?, defaults: Int): AnimationSpec<Color> = tween(duration, delay)
}

/** Colour animation (animateColorAsState; its Color is an inline class Java can't pass). */
object ColorAnimations {
    @JvmStatic
    fun animateColor(color: Long, spec: AnimationSpec<Color>, label: String, composer: Composer, changed: Int, defaults: Int): AnimatedState {
        var state: AnimatedState? = null
        composeIn(composer) { state = AnimatedState(animateColorAsState(Color(color.toULong()), spec, label)) }
        return state!!
    }
}

/** Composition locals and their values that Java can't read (Dp and IntSize are inline classes). */
object UiLocals {
    @JvmField val LOCAL_DENSITY = LocalDensity
    @JvmField val LOCAL_WINDOW_SIZE = LocalWindowInfo

    @JvmStatic
    fun roundToPx(density: Density, value: Float): Int = with(density) { value.dp.roundToPx() }

    /** The window's size as a packed IntSize (width shl 32 or height). */
    @JvmStatic
    fun containerSize(composer: Composer): Long {
        var size = 0L
        composeIn(composer) {
            val root = LocalView.current.rootView
            size = (root.width.toLong() shl 32) or (root.height.toLong() and 0xffffffffL)
        }
        return size
    }

    @JvmStatic
    fun provideContent(view: FocusableView, anchor: AnchorState, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
class FocusableView {
    /** The view that takes its key events (TaggedLambda kind 1). */
    @JvmField
    var view: android.view.View? = null

    companion object {
        @JvmStatic
        fun handleKeyEvent(target: FocusableView, event: android.view.KeyEvent): Boolean = target.view?.dispatchKeyEvent(event) ?: false
    }
}
class AnchorState

/** A container with a style. */
class ContainerStyle
object ComposeLambdas {
    @JvmStatic
    fun styledContainer(modifier: Modifier, style: ContainerStyle, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        composeIn(composer) { Box(modifier) { (content as (Composer, Int) -> Unit)(currentComposer, 0) } }
    }
}

/** The slider's parts (kinds 6, 23): its track, controller, a drag's velocity, its settle animation, scroll logic. */
class SliderTrack
class SliderController
class DragVelocity
class SliderAnimationTask(track: SliderTrack, target: Float, velocity: DragVelocity, controller: SliderController, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
class ScrollAccumulator(@JvmField var consumed: Float)
abstract class ScrollingLogic(@JvmField val nestedSource: Any?) {
    abstract fun toOffset(value: Float): Long
    abstract fun reverseIfNeeded(value: Float): Float
    abstract fun toFloat(offset: Long): Float
    abstract fun dispatchScroll(source: Any?, offset: Long, kind: Int): Long
}
class SliderEvent(@JvmField val logic: ScrollingLogic)

/** The navigation suite scaffold's item, its bar's state and visibility, its default padding. */
class NavigationItemSpec(@JvmField val icon: Int)
enum class BarVisibility { Shown, Hidden }
class BarTransition(@JvmField val isRunning: State<Boolean>)
class NavigationBarState(@JvmField val visibility: State<BarVisibility>, @JvmField val transition: BarTransition)
object NavigationScaffold {
    @JvmField val DEFAULT_PADDING = PaddingInsets(WindowInsets(0, 0, 0, 0))

    @JvmStatic
    fun navigationItem(modifier: Modifier?, label: String, spec: NavigationItemSpec, onClick: Function1<*, *>, composer: Composer, changed: Int) {
        composeIn(composer) {
            androidx.compose.foundation.layout.Row {
                NavigationBarItem(selected = false, onClick = { (onClick as (Any?) -> Any?)(label) }, icon = {}, label = { Text(label) })
            }
        }
    }
}

/** The @Preview host's field and its reflective call of a composable. */
object PreviewActivity {
    @JvmField val i = 0
}

/** A modifier element over a value reference (the sheet's container spring layout). */
class SpringLayoutElement(@JvmField val value: Any?, @JvmField val shape: ShapeSpec?, private val kind: Byte)
class ShapeSpec
class AnimationConfig
object DrawableLoader {
    @JvmStatic
    fun applyElement(modifier: Modifier, element: SpringLayoutElement): Modifier = modifier
}

/** Provides composition-local values around content. */
class ListenerRegistry(private val locals: Array<ProvidedValue<*>>) {
    /** A text field's input transformations and its value (TaggedLambda kind 9). */
    @JvmField
    var transforms: List<Any?> = emptyList()

    @JvmField
    var value: ClassificationText? = null

    fun provide(values: Array<Any?>, content: Function1<*, *>, composer: Composer, changed: Int) {
        composeIn(composer) { CompositionLocalProvider(*locals) { (content as (Any?) -> Any?)(values) } }
    }
}

/** A modal sheet's host and slot, and its show / hide effects. */
class SheetHost(@JvmField val focusTarget: FocusableView?)
class HostSlot {
    fun render(target: FocusableView?, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
class SheetEffect(private val host: SheetHost, completion: Any?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
